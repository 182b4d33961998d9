package com.zalberio.midev.service.feature.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 list of result orderings.
 */
public class OrderByList {
	private List<OrderBy> m_orderBy;

	/** @return the live list of orderings, most significant first. */
	public List<OrderBy> getOrderBy() {
		if (m_orderBy == null) {
			m_orderBy = new ArrayList<>();
		}
		return m_orderBy;
	}
}
