/*
 * Builds an AttributeDefinitionList by collecting definitions in a list the builder owns. add
 * rejects a name already present, ignoring case, then chooses a geometry or scalar definition
 * class from the data type and appends it. The three-argument add delegates to add and then sets
 * the SRS on the geometry definition it just appended. build copies the collected references into
 * a new list object, so it can be called repeatedly and the builder stays usable.
 */
package com.zalberio.midev.service.feature.util;

import com.zalberio.midev.service.featurecollection.v1.AttributeDataType;
import com.zalberio.midev.service.featurecollection.v1.AttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.AttributeDefinitionList;
import com.zalberio.midev.service.featurecollection.v1.GeometryAttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.ScalarAttributeDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for AttributeDefinitionList. The attribute definitions get added in
 * the order the add methods are called. Supported AttributeDataTypes are
 * <ul>
 * <li>AttributeDataType.GEOMETRY</li>
 * <li>AttributeDataType.INT</li>
 * <li>AttributeDataType.STRING</li>
 * </ul>
 */
public final class AttributeDefinitionListBuilder {
    /**
     * Holds definitions in the order they were added, with no two names equal ignoring case.
     */
    private final List<AttributeDefinition> m_attributeDefinitions = new ArrayList<>();

    /**
     * Add an attribute.
     *
     * @param name Name of the attribute to add
     * @param attributeDataType Type of the attribute to add
     * @return builder being used
     * @throws IllegalArgumentException if an attribute with the same name
     * (ignoring case) was already added
     * @throws UnsupportedOperationException if attributeDataType is not supported
     */
    public AttributeDefinitionListBuilder add(String name, AttributeDataType attributeDataType) {

        // TODO this will be a huge performance hit while the number of attribute definitions
        // is O(n) and we get this on each add call, therefore resulting in O(n^2).. Maybe add
        // an internal set and use that for comparison and have the list in the order of adds..
        for (AttributeDefinition attributeDefinition : m_attributeDefinitions) {
            // The check ignores case, so adding "Name" after "name" throws. Each add scans every
            // earlier definition.
            if (attributeDefinition.getName().equalsIgnoreCase(name)) {
                throw new IllegalArgumentException("Attribute with the specified name already exists: " + name);
            }
        }

        final AttributeDefinition definition;
        // INT and STRING both produce a ScalarAttributeDefinition and differ only by the data type
        // set below. Any other type throws with its value and adds nothing.
        switch (attributeDataType) {
            case GEOMETRY:
                definition = new GeometryAttributeDefinition();
                break;
            case INT:
                // Intentional fall through
            case STRING:
                definition = new ScalarAttributeDefinition();
                break;
            default:
                throw new UnsupportedOperationException(attributeDataType.value());
        }

        // Name and type are set only after the class is chosen, so a rejected type leaves the list
        // unchanged.
        definition.setName(name);
        definition.setDataType(attributeDataType);

        m_attributeDefinitions.add(definition);

        return this;
    }

    /**
     * Each call returns a new list holding the definitions added so far. Repeated builds share the
     * same definition objects.
     */
    public AttributeDefinitionList build() {
        final AttributeDefinitionList attributeDefinitionList = new AttributeDefinitionList();
        attributeDefinitionList.getAttributeDefinition().addAll(m_attributeDefinitions);
        return attributeDefinitionList;
    }

    /**
     * Add an attribute; if it is a geometry attribute, the specified coordinate
     * system is set on it.
     *
     * @param columnName Name of the attribute to add
     * @param attributeDataType Type of the attribute to add
     * @param srsName Coordinate system of a geometry attribute
     * @return builder being used
     */
    public AttributeDefinitionListBuilder add(final String columnName, final AttributeDataType attributeDataType, final String srsName) {
            // Duplicate-name and unsupported-type exceptions propagate from here before the SRS
            // step, so a failed call adds nothing.
            add(columnName, attributeDataType);

            // and because we're here add the srsName if geometry
            if (attributeDataType == AttributeDataType.GEOMETRY) {
                // The definition just appended is last in the list, and add creates a
                // GeometryAttributeDefinition for GEOMETRY, so the cast matches. For other types
                // srsName is ignored.
                final GeometryAttributeDefinition geometryAttributeDefinition
                        = (GeometryAttributeDefinition) m_attributeDefinitions.get(m_attributeDefinitions.size() - 1);
                geometryAttributeDefinition.setSrsName(srsName);
            }

            return this;
    }
}
