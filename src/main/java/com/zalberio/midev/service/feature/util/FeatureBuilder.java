/*
 * Builds one Feature by converting Java values into typed AttributeValue objects, which are kept
 * in an ordered list. Values can be appended or inserted at an index. build copies the current
 * values into a new Feature. The metadata's attribute-definition count sets the list's starting
 * capacity.
 */
package com.zalberio.midev.service.feature.util;

import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.featurecollection.v1.Feature;
import com.zalberio.midev.service.featurecollection.v1.FeatureCollectionMetadata;
import com.zalberio.midev.service.featurecollection.v1.GeometryValue;
import com.zalberio.midev.service.featurecollection.v1.IntValue;
import com.zalberio.midev.service.featurecollection.v1.StringValue;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Feature. Attributes get added in the order the add methods are called.
 *
 * The supported attribute types are
 * <ul>
 * <li>FeatureGeometry</li>
 * <li>Integer</li>
 * <li>String</li>
 * </ul>
 */
public final class FeatureBuilder {
    private final FeatureCollectionMetadata m_featureCollectionMetadata;
    private final List<AttributeValue> m_attributeValues;

    public FeatureBuilder(final FeatureCollectionMetadata featureCollectionMetadata) {
        m_featureCollectionMetadata = featureCollectionMetadata;
        // The capacity only pre-sizes the list and does not cap how many values can be added. The
        // metadata and its definition list must be non-null here.
        m_attributeValues = new ArrayList<AttributeValue>(featureCollectionMetadata.getAttributeDefinitionList().getAttributeDefinition().size());
    }

    /**
     * Add the specified attribute at the end
     *
     * @param value Value of the attribute to add
     * @return this builder with attribute added
     */
    public FeatureBuilder add(final Object value) {
        // Appends at the current size; for example, after two values it inserts at index 2.
        return add(m_attributeValues.size(), value);
    }

    /**
     * Add the specified attribute at the specified location
     *
     * @param idx Index at which to add the attribute
     * @param value Value of the attribute to add
     * @return this builder with attribute added
     */
    public FeatureBuilder add(final int idx, final Object value) {
        final AttributeValue attributeValue = toAttributeValue(value);

        // ArrayList.add shifts later values right, and idx must be from 0 to size or it throws
        // IndexOutOfBoundsException. The conversion runs first, so an unsupported value adds
        // nothing.
        m_attributeValues.add(idx, attributeValue);

        return this;
    }

    private static AttributeValue toAttributeValue(Object value) {
        final AttributeValue result;

        // Types are matched exactly by instanceof: Integer becomes IntValue, String becomes
        // StringValue, and FeatureGeometry becomes GeometryValue. Other types, such as Long 5L or
        // Double, throw a RuntimeException naming their class.
        if (value instanceof Integer) {
            IntValue intValue = new IntValue();
            intValue.setValue((Integer) value);

            result = intValue;
        } else if (value instanceof String) {
            StringValue stringValue = new StringValue();
            stringValue.setValue((String) value);

            result = stringValue;
        } else if (value instanceof FeatureGeometry) {
            final GeometryValue geometryValue = new GeometryValue();
            geometryValue.setFeatureGeometry((FeatureGeometry) value);

            result = geometryValue;
        } else {
            throw new RuntimeException("I have no idea what to do with " + value.getClass());
        }

        return result;
    }

    /**
     * Each call creates a new Feature holding the values added so far, and the builder stays
     * usable.
     */
    public Feature build() {
        final Feature feature = new Feature();
        feature.getAttributeValue().addAll(m_attributeValues);
        return feature;
    }
}
