package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 attribute value.
 */
public abstract class AttributeValue {
}
