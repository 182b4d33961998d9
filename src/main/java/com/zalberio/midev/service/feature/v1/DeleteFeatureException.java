package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

/**
 * Fault of a delete that failed part way: how many features were deleted.
 */
public class DeleteFeatureException extends MapInfoDeveloperException {
	private long m_successfulDeletes;

	/** Creates the fault with no deletes. */
	public DeleteFeatureException() {
		super(null, null);
	}

	/** @return how many features were deleted. */
	public long getSuccessfulDeletes() {
		return m_successfulDeletes;
	}

	/** @param successfulDeletes how many features were deleted. */
	public void setSuccessfulDeletes(long successfulDeletes) {
		m_successfulDeletes = successfulDeletes;
	}
}
