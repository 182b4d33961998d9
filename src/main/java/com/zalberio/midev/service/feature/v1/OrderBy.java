package com.zalberio.midev.service.feature.v1;

/**
 * A v1 ordering of results by an attribute.
 */
public class OrderBy {
	private String m_attributeName;
	private OrderByDirection m_orderByDirection;

	/** @return the attribute ordered by. */
	public String getAttributeName() {
		return m_attributeName;
	}

	/** Sets the attribute ordered by. */
	public void setAttributeName(String attributeName) {
		m_attributeName = attributeName;
	}

	/** @return the direction, or null for the default. */
	public OrderByDirection getOrderByDirection() {
		return m_orderByDirection;
	}

	/** Sets the direction. */
	public void setOrderByDirection(OrderByDirection orderByDirection) {
		m_orderByDirection = orderByDirection;
	}
}
