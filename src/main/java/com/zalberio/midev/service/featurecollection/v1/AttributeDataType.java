package com.zalberio.midev.service.featurecollection.v1;

/**
 * The v1 data types of attributes.
 */
public enum AttributeDataType {
	GEOMETRY, INT, STRING, DOUBLE, RASTER;

	/** @return the type's name as it is written. */
	public String value() {
		return name();
	}
}
