package com.zalberio.midev.data;

import com.zalberio.midev.util.AbstractMapInfoException;

import java.util.List;

/**
 * Thrown when an insert fails after some features were inserted.
 */
public class FeatureInsertException extends AbstractMapInfoException {
	private final List<?> m_successfulKeys;

	/** Creates the exception with the keys of the features inserted before the failure. */
	public FeatureInsertException(String message, List<?> successfulKeys) {
		super(message);
		m_successfulKeys = successfulKeys;
	}

	/** @return the keys of the inserted features, in insert order. */
	public List<?> getSuccessfulKeys() {
		return m_successfulKeys;
	}
}
