package com.zalberio.midev.data;

import com.zalberio.midev.raster.core.IRasterMetadata;

/**
 * The metadata of a table that may hold a raster.
 */
public interface IRasterTableMetadata extends ITableMetadata {
	/** @return the raster metadata, or null when the table holds no raster. */
	IRasterMetadata getRasterMetadata();
}
