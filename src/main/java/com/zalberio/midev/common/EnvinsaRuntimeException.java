package com.zalberio.midev.common;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import com.zalberio.midev.util.AbstractMapInfoRuntimeException;

/**
 * An unchecked exception that carries an error code a service hands back to its caller.
 */
public abstract class EnvinsaRuntimeException extends AbstractMapInfoRuntimeException {
	/** Creates the exception with its message and cause. */
	protected EnvinsaRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param locale the caller's locale, such as "fr" or "en-US"; may be null.
	 * @return the service fault holding the code and its message in that locale.
	 */
	public abstract MapInfoDeveloperException getEnvinsaException(String locale);
}
