package com.zalberio.midev.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library's in-memory store of resource definitions by absolute path, shared by all sessions.
 */
public final class Repository {
	private static final Map<String, Object> DEFINITIONS = new ConcurrentHashMap<>();

	private Repository() {
	}

	/** @return a new session on the repository. */
	public static Session login() {
		return new Session(DEFINITIONS);
	}

	/** Stores a definition under a path, replacing any definition stored there before. */
	public static void store(String path, Object definition) {
		DEFINITIONS.put(JCRUtilities.getAbsolutePath(path), definition);
	}
}
