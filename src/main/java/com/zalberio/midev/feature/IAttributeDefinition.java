package com.zalberio.midev.feature;

/**
 * Definition of one feature attribute.
 */
public interface IAttributeDefinition {
	/** @return the attribute's name. */
	String getName();

	/** @return the attribute's data type. */
	AttributeType getDataType();
}
