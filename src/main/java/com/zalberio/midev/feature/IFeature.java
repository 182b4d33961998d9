package com.zalberio.midev.feature;

import com.zalberio.midev.geometry.IFeatureGeometry;

/**
 * A feature: one value per attribute of its metadata.
 */
public interface IFeature {
	/** @return whether the feature is not stored, so its values may be reused by its source. */
	boolean isTransient();

	/** @return whether the named attribute holds no value. */
	boolean isNull(String name);

	/** @return the geometry held by the named attribute. */
	IFeatureGeometry getFeatureGeometry(String name);

	/** Sets the named attribute to a double. */
	void setDouble(String name, double value);

	/** @return the value at the attribute index. */
	Object getValue(int index);

	/** Sets the value at the attribute index. */
	void setValue(int index, Object value);
}
