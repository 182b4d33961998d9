package com.zalberio.midev.service.featurecollection.v1;

/**
 * A v1 feature collection: its metadata and its features.
 */
public class FeatureCollection {
	private FeatureCollectionMetadata m_featureCollectionMetadata;
	private FeatureList m_featureList;

	/** @return the metadata. */
	public FeatureCollectionMetadata getFeatureCollectionMetadata() {
		return m_featureCollectionMetadata;
	}

	/** Sets the metadata. */
	public void setFeatureCollectionMetadata(FeatureCollectionMetadata featureCollectionMetadata) {
		m_featureCollectionMetadata = featureCollectionMetadata;
	}

	/** @return the features. */
	public FeatureList getFeatureList() {
		return m_featureList;
	}

	/** Sets the features. */
	public void setFeatureList(FeatureList featureList) {
		m_featureList = featureList;
	}
}
