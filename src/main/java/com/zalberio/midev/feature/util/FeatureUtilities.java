package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.geometry.IFeatureGeometry;

/**
 * Static utilities for features.
 */
public final class FeatureUtilities {
	private FeatureUtilities() {
	}

	/**
	 * Copies one attribute value from one feature to another. A deep copy copies a geometry
	 * instead of sharing it.
	 */
	public static void copyAttribute(IFeature from, int fromIndex, IFeature to, int toIndex, boolean deep) {
		Object value = from.getValue(fromIndex);
		if (deep && value instanceof IFeatureGeometry) {
			value = ((IFeatureGeometry) value).copy();
		}
		to.setValue(toIndex, value);
	}
}
