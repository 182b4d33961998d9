package com.zalberio.midev.feature.service;

import com.zalberio.midev.geometry.IFeatureGeometry;

/**
 * What a search for the features whose edges are nearest a geometry needs.
 */
public class NearestEdgeSearchInfo extends NearestSearchInfo {
	private String m_returnedWithinGeometryAttributeName;

	/** Creates the info for the geometry searched from. */
	public NearestEdgeSearchInfo(IFeatureGeometry geometry) {
		super(geometry);
	}

	/** @return the name of the attribute returning whether the geometry is within each feature, or null. */
	public String getReturnedWithinGeometryAttributeName() {
		return m_returnedWithinGeometryAttributeName;
	}

	/** Sets the name of the attribute returning whether the geometry is within each feature. */
	public void setReturnedWithinGeometryAttributeName(String returnedWithinGeometryAttributeName) {
		m_returnedWithinGeometryAttributeName = returnedWithinGeometryAttributeName;
	}
}
