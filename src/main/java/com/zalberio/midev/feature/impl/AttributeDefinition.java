/*
 * Holds one attribute's name and data type, plus nullable, read-only and indexed flags. All are
 * set once in the constructor and never changed.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;

/**
 * A plain attribute definition.
 */
public class AttributeDefinition implements IAttributeDefinition {
	/**
	 * AttributeDefinitionCollection.indexOf(String) matches this name with exact, case-sensitive
	 * equals, and Feature uses that to find a value's slot.
	 */
	private final String m_name;
	private final AttributeType m_dataType;
	private final boolean m_nullable;
	private final boolean m_readOnly;
	private final boolean m_indexed;

	/** Creates the definition. */
	public AttributeDefinition(String name, AttributeType dataType, boolean nullable, boolean readOnly, boolean indexed) {
		m_name = name;
		m_dataType = dataType;
		m_nullable = nullable;
		m_readOnly = readOnly;
		m_indexed = indexed;
	}

	@Override
	public String getName() {
		return m_name;
	}

	@Override
	public AttributeType getDataType() {
		return m_dataType;
	}
}
