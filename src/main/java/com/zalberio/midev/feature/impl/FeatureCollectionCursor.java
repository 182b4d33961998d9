/*
 * Adapts an IFeatureCollection to ICursor. The attribute definitions and the collection's iterator
 * are both taken once, at construction, so hasNext and next walk the features in collection order.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.data.ICursor;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

import java.util.Iterator;

/**
 * A cursor over the features of a collection, in collection order.
 */
public class FeatureCollectionCursor implements ICursor {
	private final AttributeDefinitionCollection m_attributeDefinitions;
	/**
	 * The cursor makes a single pass and cannot be rewound; reading again needs a new cursor.
	 */
	private final Iterator<IFeature> m_features;

	/** Creates a cursor at the first feature. */
	public FeatureCollectionCursor(IFeatureCollection collection) {
		m_attributeDefinitions = collection.getFeatureMetadata().getAttributeDefinitions();
		m_features = collection.iterator();
	}

	@Override
	public AttributeDefinitionCollection getAttributeDefinitions() {
		return m_attributeDefinitions;
	}

	@Override
	public boolean hasNext() {
		return m_features.hasNext();
	}

	@Override
	public IFeature next() {
		// Past the end this throws whatever the collection's iterator throws, which for a
		// FeatureCollection's ArrayList is NoSuchElementException.
		return m_features.next();
	}
}
