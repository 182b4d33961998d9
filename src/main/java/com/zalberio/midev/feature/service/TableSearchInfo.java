package com.zalberio.midev.feature.service;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * What a search reads from a table: the attributes returned, their order and the geometry searched.
 */
public class TableSearchInfo {
	private final ITable m_table;
	private final List<String> m_returnAttributes = new ArrayList<>();
	private final List<String> m_notReturnAttributes = new ArrayList<>();
	private final List<OrderBy> m_orderByList = new ArrayList<>();
	private String m_geometryAttributeName;

	/** Creates the info for the table, searching its first geometry attribute. */
	public TableSearchInfo(ITable table) {
		m_table = table;
		for (IAttributeDefinition attributeDefinition : table.getMetadata().getAttributeDefinitions()) {
			if (m_geometryAttributeName == null && attributeDefinition.getDataType() == AttributeType.FEATURE_GEOMETRY) {
				m_geometryAttributeName = attributeDefinition.getName();
			}
		}
	}

	/** @return the table searched. */
	public ITable getTable() {
		return m_table;
	}

	/** @return the live list of attributes returned; empty returns all. */
	public List<String> getReturnAttributesList() {
		return m_returnAttributes;
	}

	/** @return the live list of attributes left out. */
	public List<String> getNotReturnAttributeList() {
		return m_notReturnAttributes;
	}

	/** @return the live list of orderings, most significant first. */
	public List<OrderBy> getOrderByList() {
		return m_orderByList;
	}

	/** @return the geometry attribute searched. */
	public String getGeometryAttributeName() {
		return m_geometryAttributeName;
	}

	/** Sets the geometry attribute searched. */
	public void setGeometryAttributeName(String geometryAttributeName) {
		m_geometryAttributeName = geometryAttributeName;
	}
}
