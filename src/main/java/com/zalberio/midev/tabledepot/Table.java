package com.zalberio.midev.tabledepot;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.data.ITableMetadata;

/**
 * A table opened by the depot.
 */
public class Table implements ITable {
	private final String m_path;
	private final ITableMetadata m_metadata;
	private final Object m_definition;
	private final ITable m_baseTable;

	/** Creates a table; a null base table makes the table its own base. */
	Table(String path, ITableMetadata metadata, Object definition, ITable baseTable) {
		m_path = path;
		m_metadata = metadata;
		m_definition = definition;
		m_baseTable = baseTable == null ? this : baseTable;
	}

	@Override
	public String getPath() {
		return m_path;
	}

	@Override
	public ITableMetadata getMetadata() {
		return m_metadata;
	}

	@Override
	public ITable getBaseTable() {
		return m_baseTable;
	}

	@Override
	public Object getDefinition() {
		return m_definition;
	}
}
