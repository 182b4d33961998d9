package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 definition of a geometry attribute.
 */
public class GeometryAttributeDefinition extends AttributeDefinition {
	private String m_srsName;

	/** @return the name of the geometries' coordinate system. */
	public String getSrsName() {
		return m_srsName;
	}

	/** Sets the name of the geometries' coordinate system. */
	public void setSrsName(String srsName) {
		m_srsName = srsName;
	}
}
