package com.zalberio.midev.tabledepot;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.dp.viewdatasource.ViewTableDefinition;
import com.zalberio.midev.language.misql.parser.MISqlParser;
import com.zalberio.midev.repository.JCRUtilities;
import com.zalberio.midev.repository.PathNotFoundException;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;

/**
 * Opens stored table and view definitions into tables.
 */
public class TableDepot {
	/**
	 * Opens a stored definition. A view opens over the table named first in its SQL's FROM
	 * clause, whose metadata it shares.
	 * @throws PathNotFoundException when a view's base table is not stored.
	 */
	public Resource open(Session session, String path, Object definition) throws PathNotFoundException {
		if (definition instanceof ViewTableDefinition) {
			ViewTableDefinition view = (ViewTableDefinition) definition;
			String baseName = MISqlParser.parseQuery(view.getSql()).getFromClause().get(0).getTable();
			ITable baseTable = ((ITable) session.getResource(JCRUtilities.getAbsolutePath(baseName), this)).getBaseTable();
			return new Table(path, baseTable.getMetadata(), view, baseTable);
		}
		TableDefinition table = (TableDefinition) definition;
		return new Table(path, table, table, null);
	}
}
