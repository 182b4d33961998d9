package com.zalberio.midev.service.feature.ws.v1;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

/**
 * Thrown by the feature service; carries the fault for the caller.
 */
public class ServiceException extends Exception {
	private final MapInfoDeveloperException m_faultInfo;

	/** Creates the exception with its message, fault and cause. */
	public ServiceException(String message, MapInfoDeveloperException faultInfo, Throwable cause) {
		super(message, cause);
		m_faultInfo = faultInfo;
	}

	/** @return the fault for the caller. */
	public MapInfoDeveloperException getFaultInfo() {
		return m_faultInfo;
	}
}
