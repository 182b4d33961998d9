package com.zalberio.midev.repository;

/**
 * Something stored in the repository under an absolute path.
 */
public interface Resource {
	/** @return the resource's absolute path. */
	String getPath();
}
