package com.zalberio.midev.language.misql;

/**
 * A table named in a FROM clause.
 */
public class TableSpecification {
	private final String m_table;

	/** Creates the specification. */
	public TableSpecification(String table) {
		m_table = table;
	}

	/** @return the table's name, unquoted. */
	public String getTable() {
		return m_table;
	}
}
