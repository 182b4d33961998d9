package com.zalberio.midev.service.featurecollection.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 list of features.
 */
public class FeatureList {
	private List<Feature> m_feature;

	/** @return the live list of features. */
	public List<Feature> getFeature() {
		if (m_feature == null) {
			m_feature = new ArrayList<>();
		}
		return m_feature;
	}
}
