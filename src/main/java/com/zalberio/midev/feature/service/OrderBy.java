package com.zalberio.midev.feature.service;

import com.zalberio.midev.util.OrderByDirection;

/**
 * An ordering of search results by an attribute.
 */
public class OrderBy {
	private final String m_attributeName;
	private final OrderByDirection m_direction;

	/** Creates the ordering. */
	public OrderBy(String attributeName, OrderByDirection direction) {
		m_attributeName = attributeName;
		m_direction = direction;
	}

	/** @return the attribute ordered by. */
	public String getAttributeName() {
		return m_attributeName;
	}

	/** @return the direction. */
	public OrderByDirection getDirection() {
		return m_direction;
	}
}
