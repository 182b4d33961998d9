package com.zalberio.midev.dp.viewdatasource;

import com.zalberio.midev.language.BoundParameter;

import java.util.List;

/**
 * The stored definition of a view: its SQL and the parameters bound into it.
 */
public class ViewTableDefinition {
	private final String m_sql;
	private final List<BoundParameter> m_parameters;

	/** Creates the definition. */
	public ViewTableDefinition(String sql, List<BoundParameter> parameters) {
		m_sql = sql;
		m_parameters = parameters;
	}

	/** @return the view's SQL. */
	public String getSql() {
		return m_sql;
	}

	/** @return the parameters bound into the SQL. */
	public List<BoundParameter> getParameters() {
		return m_parameters;
	}
}
