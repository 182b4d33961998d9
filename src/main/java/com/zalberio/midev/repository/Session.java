package com.zalberio.midev.repository;

import com.zalberio.midev.tabledepot.TableDepot;

import java.util.Map;

/**
 * A session on the repository.
 */
public class Session implements AutoCloseable {
	private final Map<String, Object> m_definitions;

	Session(Map<String, Object> definitions) {
		m_definitions = definitions;
	}

	/**
	 * @return the resource stored under the path, opened through the depot.
	 * @throws PathNotFoundException when nothing is stored under the path.
	 */
	public Resource getResource(String absolutePath, TableDepot depot) throws PathNotFoundException {
		Object definition = m_definitions.get(absolutePath);
		if (definition == null) {
			throw new PathNotFoundException(absolutePath);
		}
		return depot.open(this, absolutePath, definition);
	}

	/** Ends the session; an in-memory session holds nothing to release. */
	@Override
	public void close() {
	}
}
