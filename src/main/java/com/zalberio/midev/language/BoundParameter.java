package com.zalberio.midev.language;

import com.zalberio.midev.feature.AttributeType;

/**
 * A named parameter of a query and the type of its value.
 */
public class BoundParameter {
	private final String m_name;
	private final AttributeType m_type;

	/** Creates the parameter. */
	public BoundParameter(String name, AttributeType type) {
		m_name = name;
		m_type = type;
	}

	/** @return the parameter's name. */
	public String getName() {
		return m_name;
	}

	/** @return the type of the parameter's value. */
	public AttributeType getType() {
		return m_type;
	}
}
