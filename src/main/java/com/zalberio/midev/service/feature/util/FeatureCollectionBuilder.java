/*
 * Collects Feature objects in order and wraps them, with the metadata given at construction, into
 * a FeatureCollection. Features are appended as-is, duplicates included. Each build call creates a
 * new FeatureList and FeatureCollection from the features added so far, and every result uses the
 * same metadata object.
 */
package com.zalberio.midev.service.feature.util;

import com.zalberio.midev.service.featurecollection.v1.Feature;
import com.zalberio.midev.service.featurecollection.v1.FeatureCollection;
import com.zalberio.midev.service.featurecollection.v1.FeatureCollectionMetadata;
import com.zalberio.midev.service.featurecollection.v1.FeatureList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for FeatureCollection. Features get added in the order the add methods are called.
 */
public final class FeatureCollectionBuilder {
    private final FeatureCollectionMetadata m_featureCollectionMetadata;
    private final List<Feature> m_features;

    public FeatureCollectionBuilder(final FeatureCollectionMetadata featureCollectionMetadata) {
        m_featureCollectionMetadata = featureCollectionMetadata;
        m_features = new ArrayList<Feature>();
    }

    public FeatureCollectionBuilder add(Feature feature) {
        m_features.add(feature);
        return this;
    }

    public FeatureCollection build() {
        final FeatureList featureList = new FeatureList();
        featureList.getFeature().addAll(m_features);

        FeatureCollection featureCollection = new FeatureCollection();
        featureCollection.setFeatureCollectionMetadata(m_featureCollectionMetadata);
        featureCollection.setFeatureList(featureList);

        return featureCollection;
    }
}
