package com.zalberio.midev.feature.service;

import java.util.ArrayList;
import java.util.List;

/**
 * Static operations shared by the feature services.
 */
public final class FeatureServiceOperations {
	private FeatureServiceOperations() {
	}

	/**
	 * @param keys feature keys.
	 * @return each key as a string, in order.
	 */
	public static List<String> toStringKeys(List<?> keys) {
		List<String> result = new ArrayList<>(keys.size());
		for (Object key : keys) {
			result.add(String.valueOf(key));
		}
		return result;
	}
}
