package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.units.v1.Distance;

/**
 * A v1 request for the features within a distance of a geometry.
 */
public class SearchWithinDistanceRequest extends SpatialSearchRequest {
	/** The v1 spatial interactions. */
	public enum Interaction {
		ENVELOPES_INTERSECT, INTERSECTS, WITHIN, CONTAINS
	}

	private FeatureGeometry m_geometry;
	private Distance m_distance;
	private Interaction m_interaction;
	private String m_returnedDistanceAttributeName;

	/** @return the geometry searched from. */
	public FeatureGeometry getGeometry() {
		return m_geometry;
	}

	/** Sets the geometry searched from. */
	public void setGeometry(FeatureGeometry geometry) {
		m_geometry = geometry;
	}

	/** @return the distance searched. */
	public Distance getDistance() {
		return m_distance;
	}

	/** Sets the distance searched. */
	public void setDistance(Distance distance) {
		m_distance = distance;
	}

	/** @return how features must interact with the buffered geometry. */
	public Interaction getInteraction() {
		return m_interaction;
	}

	/** Sets how features must interact with the buffered geometry. */
	public void setInteraction(Interaction interaction) {
		m_interaction = interaction;
	}

	/** @return the name of the attribute returning each feature's distance, or null. */
	public String getReturnedDistanceAttributeName() {
		return m_returnedDistanceAttributeName;
	}

	/** Sets the name of the attribute returning each feature's distance. */
	public void setReturnedDistanceAttributeName(String returnedDistanceAttributeName) {
		m_returnedDistanceAttributeName = returnedDistanceAttributeName;
	}
}
