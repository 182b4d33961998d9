package com.zalberio.midev.service.feature.v1;

/**
 * A v1 request for the features whose edges are nearest a geometry.
 */
public class SearchNearestEdgeRequest extends SearchNearestRequest {
	private String m_returnedWithinGeometryAttributeName;

	/** @return the name of the attribute returning whether the geometry is within each feature, or null. */
	public String getReturnedWithinGeometryAttributeName() {
		return m_returnedWithinGeometryAttributeName;
	}

	/** Sets the name of the attribute returning whether the geometry is within each feature. */
	public void setReturnedWithinGeometryAttributeName(String returnedWithinGeometryAttributeName) {
		m_returnedWithinGeometryAttributeName = returnedWithinGeometryAttributeName;
	}
}
