package com.zalberio.midev.raster.mrr;

/**
 * One band of a raster field.
 */
public class BandInfo {
	private final String m_name;
	private final String m_type;
	private final String m_bandDataType;
	private final String m_mapInfoUnits;

	/** Creates the band info. */
	public BandInfo(String name, String type, String bandDataType, String mapInfoUnits) {
		m_name = name;
		m_type = type;
		m_bandDataType = bandDataType;
		m_mapInfoUnits = mapInfoUnits;
	}

	/** @return the band's name. */
	public String getName() {
		return m_name;
	}

	/** @return the band's type. */
	public String getType() {
		return m_type;
	}

	/** @return the data type of the band's values. */
	public String getBandDataType() {
		return m_bandDataType;
	}

	/** @return the units of the band's values. */
	public String getMapInfoUnits() {
		return m_mapInfoUnits;
	}
}
