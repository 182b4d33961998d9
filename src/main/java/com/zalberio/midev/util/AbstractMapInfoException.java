package com.zalberio.midev.util;

/**
 * Base of the library's checked exceptions.
 */
public abstract class AbstractMapInfoException extends Exception {
	/** Creates the exception with its message. */
	protected AbstractMapInfoException(String message) {
		super(message);
	}
}
