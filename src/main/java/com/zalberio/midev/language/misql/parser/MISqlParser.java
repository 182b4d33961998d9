package com.zalberio.midev.language.misql.parser;

import com.zalberio.midev.language.misql.TableSpecification;
import com.zalberio.midev.language.misql.TableSpecificationList;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the FROM clause of a query: the tables of a comma list or of JOINs, in order, with
 * quotes and aliases dropped, up to WHERE, GROUP BY, ORDER BY or the end.
 */
public final class MISqlParser {
	private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|`[^`]*`|'[^']*'|[\\w.]+|\\S");
	private static final Set<String> CLAUSE_ENDS = Set.of("WHERE", "GROUP", "ORDER");
	private final TableSpecificationList m_fromClause = new TableSpecificationList();

	private MISqlParser() {
	}

	/** @return the parsed query. */
	public static MISqlParser parseQuery(String sql) {
		MISqlParser parser = new MISqlParser();
		Matcher tokens = TOKEN.matcher(sql);
		int depth = 0;
		boolean inFrom = false;
		boolean expectTable = false;
		while (tokens.find()) {
			String token = tokens.group();
			String word = token.toUpperCase(Locale.ROOT);
			if ("(".equals(token)) {
				depth++;
			} else if (")".equals(token)) {
				depth--;
			} else if (depth > 0) {
				// Subqueries and function arguments are not part of the top-level FROM clause.
			} else if (!inFrom) {
				inFrom = "FROM".equals(word);
				expectTable = inFrom;
			} else if (CLAUSE_ENDS.contains(word)) {
				break;
			} else if (expectTable) {
				parser.m_fromClause.add(new TableSpecification(unquote(token)));
				expectTable = false;
			} else if (",".equals(token) || "JOIN".equals(word)) {
				expectTable = true;
			}
		}
		return parser;
	}

	/** @return the tables of the FROM clause, in order. */
	public TableSpecificationList getFromClause() {
		return m_fromClause;
	}

	private static String unquote(String name) {
		return name.startsWith("\"") || name.startsWith("`") ? name.substring(1, name.length() - 1) : name;
	}
}
