package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 attribute definition.
 */
public abstract class AttributeDefinition {
	private String m_name;
	private AttributeDataType m_dataType;

	/** @return the attribute's name. */
	public String getName() {
		return m_name;
	}

	/** Sets the attribute's name. */
	public void setName(String name) {
		m_name = name;
	}

	/** @return the attribute's data type. */
	public AttributeDataType getDataType() {
		return m_dataType;
	}

	/** Sets the attribute's data type. */
	public void setDataType(AttributeDataType dataType) {
		m_dataType = dataType;
	}
}
