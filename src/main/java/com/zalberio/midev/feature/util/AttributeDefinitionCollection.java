package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IAttributeDefinition;

import java.util.Iterator;
import java.util.List;

/**
 * An ordered, read-only collection of attribute definitions.
 */
public class AttributeDefinitionCollection implements Iterable<IAttributeDefinition> {
	private final List<IAttributeDefinition> m_definitions;

	/** Creates the collection over the given definitions, in their order. */
	public AttributeDefinitionCollection(List<IAttributeDefinition> definitions) {
		m_definitions = List.copyOf(definitions);
	}

	@Override
	public Iterator<IAttributeDefinition> iterator() {
		return m_definitions.iterator();
	}

	/** @return the index of the definition, or -1 when it is not in the collection. */
	public int indexOf(IAttributeDefinition definition) {
		return m_definitions.indexOf(definition);
	}

	/** @return the index of the definition with that name, or -1. */
	public int indexOf(String name) {
		for (int i = 0; i < m_definitions.size(); i++) {
			if (m_definitions.get(i).getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/** @return how many definitions there are. */
	public int size() {
		return m_definitions.size();
	}
}
