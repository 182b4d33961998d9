package com.zalberio.midev.feature.service;

import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;

/**
 * What a search for the features nearest a geometry needs.
 */
public class NearestSearchInfo {
	private final IFeatureGeometry m_geometry;
	private Integer m_maxCandidates;
	private Length m_maxDistance;
	private String m_returnedDistanceAttributeName;
	private LinearUnit m_returnedDistanceUnit;
	private String m_returnedTablePointAttributeName;
	private String m_returnedGeometryPointAttributeName;

	/** Creates the info for the geometry searched from. */
	public NearestSearchInfo(IFeatureGeometry geometry) {
		m_geometry = geometry;
	}

	/** @return the geometry searched from. */
	public IFeatureGeometry getGeometry() {
		return m_geometry;
	}

	/** @return the greatest number of features returned, or null. */
	public Integer getMaxCandidates() {
		return m_maxCandidates;
	}

	/** Sets the greatest number of features returned. */
	public void setMaxCandidates(Integer maxCandidates) {
		m_maxCandidates = maxCandidates;
	}

	/** @return the greatest distance searched, or null. */
	public Length getMaxDistance() {
		return m_maxDistance;
	}

	/** Sets the greatest distance searched. */
	public void setMaxDistance(Length maxDistance) {
		m_maxDistance = maxDistance;
	}

	/** @return the name of the attribute returning each feature's distance, or null. */
	public String getReturnedDistanceAttributeName() {
		return m_returnedDistanceAttributeName;
	}

	/** Sets the name of the attribute returning each feature's distance. */
	public void setReturnedDistanceAttributeName(String returnedDistanceAttributeName) {
		m_returnedDistanceAttributeName = returnedDistanceAttributeName;
	}

	/** @return the unit of the returned distances, or null. */
	public LinearUnit getReturnedDistanceUnit() {
		return m_returnedDistanceUnit;
	}

	/** Sets the unit of the returned distances. */
	public void setReturnedDistanceUnit(LinearUnit returnedDistanceUnit) {
		m_returnedDistanceUnit = returnedDistanceUnit;
	}

	/** @return the name of the attribute returning the nearest point of each feature, or null. */
	public String getReturnedTablePointAttributeName() {
		return m_returnedTablePointAttributeName;
	}

	/** Sets the name of the attribute returning the nearest point of each feature. */
	public void setReturnedTablePointAttributeName(String returnedTablePointAttributeName) {
		m_returnedTablePointAttributeName = returnedTablePointAttributeName;
	}

	/** @return the name of the attribute returning the nearest point of the geometry, or null. */
	public String getReturnedGeometryPointAttributeName() {
		return m_returnedGeometryPointAttributeName;
	}

	/** Sets the name of the attribute returning the nearest point of the geometry. */
	public void setReturnedGeometryPointAttributeName(String returnedGeometryPointAttributeName) {
		m_returnedGeometryPointAttributeName = returnedGeometryPointAttributeName;
	}
}
