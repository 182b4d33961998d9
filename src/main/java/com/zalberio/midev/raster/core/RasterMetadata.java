/*
 * Holds the four raster values a table definition supplies, fixed at construction and returned
 * unchanged through IRasterMetadata's getters.
 */
package com.zalberio.midev.raster.core;

/**
 * Raster metadata as a table's definition gives it.
 */
public class RasterMetadata implements IRasterMetadata {
	private final int m_width;
	private final int m_height;
	private final boolean m_grid;
	/**
	 * Kept as a plain Object, so its class depends on the raster format, such as an MRRRasterInfo.
	 */
	private final Object m_rasterInfo;

	/** Creates the metadata. */
	public RasterMetadata(int width, int height, boolean grid, Object rasterInfo) {
		m_width = width;
		m_height = height;
		m_grid = grid;
		m_rasterInfo = rasterInfo;
	}

	@Override
	public int getWidth() {
		return m_width;
	}

	@Override
	public int getHeight() {
		return m_height;
	}

	@Override
	public boolean isGrid() {
		return m_grid;
	}

	@Override
	public Object getRasterInfo() {
		return m_rasterInfo;
	}
}
