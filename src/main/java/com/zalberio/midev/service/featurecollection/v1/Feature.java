package com.zalberio.midev.service.featurecollection.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 feature: its attribute values in definition order.
 */
public class Feature {
	private List<AttributeValue> m_attributeValue;

	/** @return the live list of values. */
	public List<AttributeValue> getAttributeValue() {
		if (m_attributeValue == null) {
			m_attributeValue = new ArrayList<>();
		}
		return m_attributeValue;
	}
}
