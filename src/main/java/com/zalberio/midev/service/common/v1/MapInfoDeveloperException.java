package com.zalberio.midev.service.common.v1;

import java.io.Serializable;

/**
 * The fault a service returns: an error code and its message.
 */
public class MapInfoDeveloperException implements Serializable {
	private final String m_code;
	private final String m_message;

	/** Creates the fault; either value may be null. */
	public MapInfoDeveloperException(String code, String message) {
		m_code = code;
		m_message = message;
	}

	/** @return the error code, such as E024001. */
	public String getCode() {
		return m_code;
	}

	/** @return the message of the code. */
	public String getMessage() {
		return m_message;
	}
}
