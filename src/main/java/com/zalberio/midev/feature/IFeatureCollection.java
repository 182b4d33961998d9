package com.zalberio.midev.feature;

/**
 * Features that share one metadata, in the order they were added.
 */
public interface IFeatureCollection extends Iterable<IFeature> {
	/** @return the metadata of the features. */
	IFeatureMetadata getFeatureMetadata();
}
