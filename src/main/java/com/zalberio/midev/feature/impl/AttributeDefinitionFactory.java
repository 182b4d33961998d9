/*
 * Builds attribute definitions of a fixed type through static methods; the private constructor
 * prevents any instances.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;

/**
 * Creates attribute definitions.
 */
public final class AttributeDefinitionFactory {
	private AttributeDefinitionFactory() {
	}

	/** @return a definition of a double attribute. */
	public static IAttributeDefinition createDoubleAttributeDefinition(String name, boolean nullable, boolean readOnly,
			boolean indexed) {
		// The data type is always DOUBLE, and the three flags pass through in the order nullable,
		// read-only, indexed.
		return new AttributeDefinition(name, AttributeType.DOUBLE, nullable, readOnly, indexed);
	}
}
