package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.geometry.IFeatureGeometry;

/**
 * A feature held in memory, one value per attribute of its metadata.
 */
public class Feature implements IFeature {
	private final IFeatureMetadata m_metadata;
	private final Object[] m_values;

	/** Creates a feature whose values are all null. */
	public Feature(IFeatureMetadata metadata) {
		m_metadata = metadata;
		m_values = new Object[metadata.getAttributeDefinitions().size()];
	}

	/** @return true: a feature held in memory is stored in no table. */
	@Override
	public boolean isTransient() {
		return true;
	}

	@Override
	public boolean isNull(String name) {
		return m_values[indexOf(name)] == null;
	}

	@Override
	public IFeatureGeometry getFeatureGeometry(String name) {
		return (IFeatureGeometry) m_values[indexOf(name)];
	}

	@Override
	public void setDouble(String name, double value) {
		m_values[indexOf(name)] = value;
	}

	@Override
	public Object getValue(int index) {
		return m_values[index];
	}

	@Override
	public void setValue(int index, Object value) {
		m_values[index] = value;
	}

	private int indexOf(String name) {
		return m_metadata.getAttributeDefinitions().indexOf(name);
	}
}
