/*
 * Wraps an attribute definition collection as IFeatureMetadata. Feature sizes its value array from
 * this collection and resolves attribute names against it.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

/**
 * Feature metadata over an attribute definition collection.
 */
public class FeatureMetadata implements IFeatureMetadata {
	private final AttributeDefinitionCollection m_attributeDefinitions;

	/** Creates the metadata. */
	public FeatureMetadata(AttributeDefinitionCollection attributeDefinitions) {
		// The reference is kept as given, and the collection's own list cannot change because it
		// was made with List.copyOf.
		m_attributeDefinitions = attributeDefinitions;
	}

	@Override
	public AttributeDefinitionCollection getAttributeDefinitions() {
		return m_attributeDefinitions;
	}
}
