package com.zalberio.midev.data;

import com.zalberio.midev.util.AbstractMapInfoException;

/**
 * Thrown when a delete fails after some features were deleted.
 */
public class FeatureDeleteException extends AbstractMapInfoException {
	private final long m_successfulDeletes;

	/** Creates the exception with how many features were deleted before the failure. */
	public FeatureDeleteException(String message, long successfulDeletes) {
		super(message);
		m_successfulDeletes = successfulDeletes;
	}

	/** @return how many features were deleted. */
	public long getSuccessfulDeletes() {
		return m_successfulDeletes;
	}
}
