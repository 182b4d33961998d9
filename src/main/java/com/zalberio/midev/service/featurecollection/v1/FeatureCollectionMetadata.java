package com.zalberio.midev.service.featurecollection.v1;

/**
 * The v1 metadata of a feature collection.
 */
public class FeatureCollectionMetadata {
	private AttributeDefinitionList m_attributeDefinitionList;

	/** @return the attribute definitions. */
	public AttributeDefinitionList getAttributeDefinitionList() {
		return m_attributeDefinitionList;
	}

	/** Sets the attribute definitions. */
	public void setAttributeDefinitionList(AttributeDefinitionList attributeDefinitionList) {
		m_attributeDefinitionList = attributeDefinitionList;
	}
}
