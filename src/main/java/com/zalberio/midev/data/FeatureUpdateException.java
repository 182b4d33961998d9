package com.zalberio.midev.data;

import com.zalberio.midev.util.AbstractMapInfoException;

/**
 * Thrown when an update fails after some features were updated.
 */
public class FeatureUpdateException extends AbstractMapInfoException {
	private final long m_successfulUpdates;

	/** Creates the exception with how many features were updated before the failure. */
	public FeatureUpdateException(String message, long successfulUpdates) {
		super(message);
		m_successfulUpdates = successfulUpdates;
	}

	/** @return how many features were updated. */
	public long getSuccessfulUpdates() {
		return m_successfulUpdates;
	}
}
