package com.zalberio.midev.service.table.v1;

import com.zalberio.midev.service.featurecollection.v1.AttributeDefinitionList;
import com.zalberio.midev.service.featurecollection.v1.KeyType;

import java.util.ArrayList;
import java.util.List;

/**
 * The v1 description of a table.
 */
public class TableMetadata {
	private AttributeDefinitionList m_attributeDefinitionList;
	private boolean m_supportsInsert;
	private boolean m_supportsDelete;
	private Boolean m_supportsUpdate;
	private KeyType m_keyType;
	private List<String> m_keyAttributeName;

	/** @return the attribute definitions. */
	public AttributeDefinitionList getAttributeDefinitionList() {
		return m_attributeDefinitionList;
	}

	/** Sets the attribute definitions. */
	public void setAttributeDefinitionList(AttributeDefinitionList attributeDefinitionList) {
		m_attributeDefinitionList = attributeDefinitionList;
	}

	/** @return whether features can be inserted. */
	public boolean isSupportsInsert() {
		return m_supportsInsert;
	}

	/** Sets whether features can be inserted. */
	public void setSupportsInsert(boolean supportsInsert) {
		m_supportsInsert = supportsInsert;
	}

	/** @return whether features can be deleted. */
	public boolean isSupportsDelete() {
		return m_supportsDelete;
	}

	/** Sets whether features can be deleted. */
	public void setSupportsDelete(boolean supportsDelete) {
		m_supportsDelete = supportsDelete;
	}

	/** @return whether features can be updated, or null when the table does not say. */
	public Boolean isSupportsUpdate() {
		return m_supportsUpdate;
	}

	/** Sets whether features can be updated. */
	public void setSupportsUpdate(Boolean supportsUpdate) {
		m_supportsUpdate = supportsUpdate;
	}

	/** @return the key type, or null when the table has no key metadata. */
	public KeyType getKeyType() {
		return m_keyType;
	}

	/** Sets the key type. */
	public void setKeyType(KeyType keyType) {
		m_keyType = keyType;
	}

	/** @return the live list of key attribute names, in key order. */
	public List<String> getKeyAttributeName() {
		if (m_keyAttributeName == null) {
			m_keyAttributeName = new ArrayList<>();
		}
		return m_keyAttributeName;
	}
}
