package com.zalberio.geometry.jaxb;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;

import java.util.List;

/**
 * Converts v1 geometries into internal ones.
 */
public final class GeometryUnmarshaller {
	private GeometryUnmarshaller() {
	}

	/** @return the point in the coordinate system that its srsName names. */
	public static IFeatureGeometry unmarshal(FeatureGeometry geometry) {
		List<Double> pos = ((com.zalberio.midev.service.geometries.v1.Point) geometry).getPos();
		return new Point(new CoordSys(geometry.getSrsName()), pos.get(0), pos.get(1));
	}
}
