package com.zalberio.midev.service.featurecollection.v1;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;

/**
 * A v1 geometry value.
 */
public class GeometryValue extends AttributeValue {
	private FeatureGeometry m_featureGeometry;

	/** @return the geometry. */
	public FeatureGeometry getFeatureGeometry() {
		return m_featureGeometry;
	}

	/** Sets the geometry. */
	public void setFeatureGeometry(FeatureGeometry featureGeometry) {
		m_featureGeometry = featureGeometry;
	}
}
