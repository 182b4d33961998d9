package com.zalberio.midev.feature;

/**
 * The data types of feature attributes.
 */
public enum AttributeType {
	STRING, INT, DOUBLE, FEATURE_GEOMETRY, RASTER
}
