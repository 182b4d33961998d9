package com.zalberio.midev.service.geometries.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 point.
 */
public class Point extends FeatureGeometry {
	private List<Double> m_pos;

	/** @return the live list of the position's coordinates, x first. */
	public List<Double> getPos() {
		if (m_pos == null) {
			m_pos = new ArrayList<>();
		}
		return m_pos;
	}
}
