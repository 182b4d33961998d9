package com.zalberio.midev.service.feature.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * A v1 list of attribute names, either to return or to leave out.
 */
public class AttributeList {
	private boolean m_exclude;
	private List<String> m_attributeName;

	/** @return whether the named attributes are left out rather than returned. */
	public boolean isExclude() {
		return m_exclude;
	}

	/** Sets whether the named attributes are left out rather than returned. */
	public void setExclude(boolean exclude) {
		m_exclude = exclude;
	}

	/** @return the live list of names. */
	public List<String> getAttributeName() {
		if (m_attributeName == null) {
			m_attributeName = new ArrayList<>();
		}
		return m_attributeName;
	}
}
