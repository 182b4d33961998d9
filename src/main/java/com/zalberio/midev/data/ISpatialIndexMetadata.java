package com.zalberio.midev.data;

/**
 * The metadata of a table that may have a GeoHash index.
 */
public interface ISpatialIndexMetadata extends ITableMetadata {
	/** @return the GeoHash index metadata, or null when the table has none. */
	GeoHashIndexMetadata getGeoHashIndexMetadata();
}
