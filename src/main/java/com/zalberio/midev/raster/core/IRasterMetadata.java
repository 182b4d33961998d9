package com.zalberio.midev.raster.core;

/**
 * The size and content of a table's raster.
 */
public interface IRasterMetadata {
	/** @return the width in cells. */
	int getWidth();

	/** @return the height in cells. */
	int getHeight();

	/** @return whether the raster is a grid whose cell values can be read. */
	boolean isGrid();

	/** @return the format's own description of the raster's content, or null. */
	Object getRasterInfo();
}
