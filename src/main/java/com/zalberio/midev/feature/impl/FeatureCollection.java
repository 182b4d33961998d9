package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Features held in memory, in the order they were added.
 */
public class FeatureCollection implements IFeatureCollection {
	private final IFeatureMetadata m_metadata;
	private final List<IFeature> m_features = new ArrayList<>();

	/** Creates an empty collection. */
	public FeatureCollection(IFeatureMetadata metadata) {
		m_metadata = metadata;
	}

	/** Appends a feature. */
	public void add(IFeature feature) {
		m_features.add(feature);
	}

	@Override
	public IFeatureMetadata getFeatureMetadata() {
		return m_metadata;
	}

	@Override
	public Iterator<IFeature> iterator() {
		return m_features.iterator();
	}
}
