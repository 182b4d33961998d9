package com.zalberio.midev.raster.mrr;

import java.util.List;

/**
 * One field of a multi-resolution raster and its bands.
 */
public class FieldInfo {
	private final String m_name;
	private final String m_type;
	private final List<BandInfo> m_bandInfos;

	/** Creates the field info. */
	public FieldInfo(String name, String type, List<BandInfo> bandInfos) {
		m_name = name;
		m_type = type;
		m_bandInfos = bandInfos;
	}

	/** @return the field's name. */
	public String getName() {
		return m_name;
	}

	/** @return the field's type. */
	public String getType() {
		return m_type;
	}

	/** @return the field's bands, in field order. */
	public List<BandInfo> getBandInfos() {
		return m_bandInfos;
	}
}
