package com.zalberio.midev.service.feature.v1;

import com.zalberio.midev.service.table.v1.Table;

/**
 * A v1 search request on a table.
 */
public class SpatialSearchRequest {
	private Table m_table;
	private AttributeList m_attributeList;
	private OrderByList m_orderByList;
	private String m_geometryAttributeName;

	/** @return the table searched. */
	public Table getTable() {
		return m_table;
	}

	/** Sets the table searched. */
	public void setTable(Table table) {
		m_table = table;
	}

	/** @return the attributes to return or to leave out, or null for all. */
	public AttributeList getAttributeList() {
		return m_attributeList;
	}

	/** Sets the attributes to return or to leave out. */
	public void setAttributeList(AttributeList attributeList) {
		m_attributeList = attributeList;
	}

	/** @return the order of the results, or null. */
	public OrderByList getOrderByList() {
		return m_orderByList;
	}

	/** Sets the order of the results. */
	public void setOrderByList(OrderByList orderByList) {
		m_orderByList = orderByList;
	}

	/** @return the geometry attribute searched, or null for the table's default. */
	public String getGeometryAttributeName() {
		return m_geometryAttributeName;
	}

	/** Sets the geometry attribute searched. */
	public void setGeometryAttributeName(String geometryAttributeName) {
		m_geometryAttributeName = geometryAttributeName;
	}
}
