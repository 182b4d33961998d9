package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.DistanceUnit;

/**
 * A v1 request for the features nearest a geometry.
 */
public class SearchNearestRequest extends SpatialSearchRequest {
	private FeatureGeometry m_geometry;
	private Integer m_maxNumberOfCandidates;
	private Distance m_maxDistance;
	private String m_returnedDistanceAttributeName;
	private DistanceUnit m_returnedDistanceUnit;
	private String m_returnedTablePointAttributeName;
	private String m_returnedGeometryPointAttributeName;

	/** @return the geometry searched from. */
	public FeatureGeometry getGeometry() {
		return m_geometry;
	}

	/** Sets the geometry searched from. */
	public void setGeometry(FeatureGeometry geometry) {
		m_geometry = geometry;
	}

	/** @return the greatest number of features returned, or null. */
	public Integer getMaxNumberOfCandidates() {
		return m_maxNumberOfCandidates;
	}

	/** Sets the greatest number of features returned. */
	public void setMaxNumberOfCandidates(Integer maxNumberOfCandidates) {
		m_maxNumberOfCandidates = maxNumberOfCandidates;
	}

	/** @return the greatest distance searched, or null. */
	public Distance getMaxDistance() {
		return m_maxDistance;
	}

	/** Sets the greatest distance searched. */
	public void setMaxDistance(Distance maxDistance) {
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
	public DistanceUnit getReturnedDistanceUnit() {
		return m_returnedDistanceUnit;
	}

	/** Sets the unit of the returned distances. */
	public void setReturnedDistanceUnit(DistanceUnit returnedDistanceUnit) {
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
