package com.zalberio.midev.data;

/**
 * A table's GeoHash index: its column, its precision and the scales it is used between.
 */
public class GeoHashIndexMetadata {
	private final String m_geoHashIndexColumn;
	private final Integer m_precision;
	private final double m_minScale;
	private final double m_maxScale;

	/** Creates the index metadata. */
	public GeoHashIndexMetadata(String geoHashIndexColumn, Integer precision, double minScale, double maxScale) {
		m_geoHashIndexColumn = geoHashIndexColumn;
		m_precision = precision;
		m_minScale = minScale;
		m_maxScale = maxScale;
	}

	/** @return the name of the column that holds the GeoHash. */
	public String getGeoHashIndexColumn() {
		return m_geoHashIndexColumn;
	}

	/** @return the number of GeoHash characters. */
	public Integer getPrecision() {
		return m_precision;
	}

	/** @return the least scale the index is used at. */
	public double getMinScale() {
		return m_minScale;
	}

	/** @return the greatest scale the index is used at. */
	public double getMaxScale() {
		return m_maxScale;
	}
}
