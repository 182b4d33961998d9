package com.zalberio.midev.repository;

/**
 * Static utilities for repository paths.
 */
public final class JCRUtilities {
	private JCRUtilities() {
	}

	/** @return the path with a leading '/', so "States" and "/States" name one resource. */
	public static String getAbsolutePath(String path) {
		return path.startsWith("/") ? path : "/" + path;
	}
}
