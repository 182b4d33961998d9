package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 integer value.
 */
public class IntValue extends AttributeValue {
	private Integer m_value;

	/** @return the value. */
	public Integer getValue() {
		return m_value;
	}

	/** Sets the value. */
	public void setValue(Integer value) {
		m_value = value;
	}
}
