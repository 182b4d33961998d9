package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

/**
 * Fault of an update that failed part way: how many features were updated.
 */
public class UpdateFeatureException extends MapInfoDeveloperException {
	private long m_successfulUpdates;

	/** Creates the fault with no updates. */
	public UpdateFeatureException() {
		super(null, null);
	}

	/** @return how many features were updated. */
	public long getSuccessfulUpdates() {
		return m_successfulUpdates;
	}

	/** @param successfulUpdates how many features were updated. */
	public void setSuccessfulUpdates(long successfulUpdates) {
		m_successfulUpdates = successfulUpdates;
	}
}
