/*
 * Checks that parseQuery's FROM clause lists only the top-level tables of a query, in the order
 * they are written.
 */
package com.zalberio.midev.language.misql.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalberio.midev.language.misql.TableSpecification;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MISqlParserTest {
	@Test
	void fromClauseListsTablesInOrder() {
		// Subqueries in the select list and the WHERE clause, and the quoted 'from X' literal, add
		// no tables. The backquoted name keeps its space and drops its alias.
		assertEquals(List.of("A", "B b", "C"), tables("SELECT (SELECT x FROM Inner) AS n, 'from X' FROM A, `B b` AS b,C"
				+ " WHERE A.id IN (SELECT id FROM D)"));
		assertEquals(List.of("A", "B"), tables("select * from A left outer JOIN B on A.id = f(B.id, 1) group by A.id"));
		assertEquals(List.of("A"), tables("SELECT * FROM A ORDER BY x"));
		assertEquals(List.of(), tables("SELECT 1"));
	}

	private static List<String> tables(String sql) {
		List<String> tables = new ArrayList<>();
		for (TableSpecification table : MISqlParser.parseQuery(sql).getFromClause()) {
			tables.add(table.getTable());
		}
		return tables;
	}
}
