package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

import java.util.ArrayList;
import java.util.List;

/**
 * Fault of an insert that failed part way: the keys of the features that were inserted.
 */
public class InsertFeatureException extends MapInfoDeveloperException {
	private final List<String> m_key = new ArrayList<>();

	/** Creates the fault with no keys. */
	public InsertFeatureException() {
		super(null, null);
	}

	/** @return the live list of inserted keys. */
	public List<String> getKey() {
		return m_key;
	}
}
