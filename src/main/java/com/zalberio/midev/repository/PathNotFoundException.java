package com.zalberio.midev.repository;

/**
 * Thrown when nothing is stored under a path.
 */
public class PathNotFoundException extends Exception {
	/** Creates the exception for the path. */
	public PathNotFoundException(String path) {
		super("No resource exists at '" + path + "'.");
	}
}
