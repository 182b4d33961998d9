package com.zalberio.midev.feature;

import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

/**
 * The attributes that features share.
 */
public interface IFeatureMetadata {
	/** @return the attribute definitions, in attribute order. */
	AttributeDefinitionCollection getAttributeDefinitions();
}
