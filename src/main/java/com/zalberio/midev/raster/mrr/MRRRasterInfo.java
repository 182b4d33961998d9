package com.zalberio.midev.raster.mrr;

import java.util.List;

/**
 * The fields of a multi-resolution raster.
 */
public class MRRRasterInfo {
	private final List<FieldInfo> m_fieldInfos;

	/** Creates the raster info. */
	public MRRRasterInfo(List<FieldInfo> fieldInfos) {
		m_fieldInfos = fieldInfos;
	}

	/** @return the fields, in raster order. */
	public List<FieldInfo> getFieldInfos() {
		return m_fieldInfos;
	}
}
