package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.feature.Request;

/**
 * A v1 request to describe a table.
 */
public class DescribeTableRequest extends Request {
	private String m_table;

	/** @return the table's path in the repository. */
	public String getTable() {
		return m_table;
	}

	/** Sets the table's path in the repository. */
	public void setTable(String table) {
		m_table = table;
	}
}
