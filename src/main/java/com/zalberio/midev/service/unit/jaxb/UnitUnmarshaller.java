package com.zalberio.midev.service.unit.jaxb;

import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.DistanceUnit;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;

/**
 * Converts v1 distances and units into internal ones.
 */
public final class UnitUnmarshaller {
	private UnitUnmarshaller() {
	}

	/** @return the distance as a length, or null for a null distance. */
	public static Length unmarshal(Distance distance) {
		return distance == null ? null : new Length(distance.getValue(), unmarshal(distance.getUom()));
	}

	/** @return the internal unit of the same name, or null for a null unit. */
	public static LinearUnit unmarshal(DistanceUnit unit) {
		return unit == null ? null : LinearUnit.valueOf(unit.name());
	}
}
