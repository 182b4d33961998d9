package com.zalberio.midev.util;

/**
 * Base of the library's unchecked exceptions.
 */
public abstract class AbstractMapInfoRuntimeException extends RuntimeException {
	/** Creates the exception with its message and cause. */
	protected AbstractMapInfoRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
