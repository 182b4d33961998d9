package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 definition of an attribute holding a single value.
 */
public class ScalarAttributeDefinition extends AttributeDefinition {
}
