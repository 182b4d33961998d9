package com.zalberio.midev.dp.tab;

import com.zalberio.midev.util.AbstractMapInfoException;

/**
 * Thrown when a TAB file has a version that is not understood.
 */
public class UnknownTABVersionException extends AbstractMapInfoException {
	private final int m_version;

	/** Creates the exception for that version. */
	public UnknownTABVersionException(int version) {
		super("Unknown TAB version: " + version);
		m_version = version;
	}

	/** @return the version that is not understood. */
	public int getVersion() {
		return m_version;
	}
}
