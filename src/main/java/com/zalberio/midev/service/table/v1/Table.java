package com.zalberio.midev.service.table.v1;

/**
 * A v1 reference to a table by name.
 */
public class Table {
	private String m_name;

	/** @return the table's name. */
	public String getName() {
		return m_name;
	}

	/** Sets the table's name. */
	public void setName(String name) {
		m_name = name;
	}
}
