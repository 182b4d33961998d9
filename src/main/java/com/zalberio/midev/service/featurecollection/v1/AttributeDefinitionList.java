package com.zalberio.midev.service.featurecollection.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 list of attribute definitions.
 */
public class AttributeDefinitionList {
	private List<AttributeDefinition> m_attributeDefinition;

	/** @return the live list of definitions. */
	public List<AttributeDefinition> getAttributeDefinition() {
		if (m_attributeDefinition == null) {
			m_attributeDefinition = new ArrayList<>();
		}
		return m_attributeDefinition;
	}
}
