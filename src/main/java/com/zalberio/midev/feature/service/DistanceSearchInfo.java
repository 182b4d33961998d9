package com.zalberio.midev.feature.service;

import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.unit.Length;

/**
 * What a search for the features within a distance of a geometry needs.
 */
public class DistanceSearchInfo {
	private final IFeatureGeometry m_geometry;
	private final Length m_distance;
	private final InteractionType m_interactionType;
	private final String m_returnedDistanceAttributeName;

	/** Creates the info. */
	public DistanceSearchInfo(IFeatureGeometry geometry, Length distance, InteractionType interactionType,
			String returnedDistanceAttributeName) {
		m_geometry = geometry;
		m_distance = distance;
		m_interactionType = interactionType;
		m_returnedDistanceAttributeName = returnedDistanceAttributeName;
	}

	/** @return the geometry searched from. */
	public IFeatureGeometry getGeometry() {
		return m_geometry;
	}

	/** @return the distance searched. */
	public Length getDistance() {
		return m_distance;
	}

	/** @return how features must interact with the buffered geometry. */
	public InteractionType getInteractionType() {
		return m_interactionType;
	}

	/** @return the name of the attribute returning each feature's distance, or null. */
	public String getReturnedDistanceAttributeName() {
		return m_returnedDistanceAttributeName;
	}
}
