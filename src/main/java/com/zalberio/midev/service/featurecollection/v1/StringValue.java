package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 string value.
 */
public class StringValue extends AttributeValue {
	private String m_value;

	/** @return the value. */
	public String getValue() {
		return m_value;
	}

	/** Sets the value. */
	public void setValue(String value) {
		m_value = value;
	}
}
