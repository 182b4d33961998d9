package com.zalberio.midev.service.geometries.v1;

/**
 * A v1 geometry.
 */
public abstract class FeatureGeometry {
	private String m_srsName;

	/** @return the name of the coordinate system, such as "EPSG:4326". */
	public String getSrsName() {
		return m_srsName;
	}

	/** Sets the name of the coordinate system. */
	public void setSrsName(String srsName) {
		m_srsName = srsName;
	}
}
