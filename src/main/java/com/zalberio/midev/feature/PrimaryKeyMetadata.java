package com.zalberio.midev.feature;

import java.util.List;

/**
 * How a table keys its features, and the attributes that make up the key.
 */
public class PrimaryKeyMetadata {
	/** The kinds of key. */
	public enum KeyType {
		NONE, IMPLICIT, EXPLICIT
	}

	private final KeyType m_keyType;
	private final List<IAttributeDefinition> m_attributes;

	/** Creates the key metadata. */
	public PrimaryKeyMetadata(KeyType keyType, List<IAttributeDefinition> attributes) {
		m_keyType = keyType;
		m_attributes = attributes;
	}

	/** @return the kind of key. */
	public KeyType getKeyType() {
		return m_keyType;
	}

	/** @return the key attributes, in key order. */
	public List<IAttributeDefinition> getAttributes() {
		return m_attributes;
	}
}
