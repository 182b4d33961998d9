/*
 * Builds the v1 TableMetadata that a service caller sees from a table's internal metadata.
 * Attribute definitions go through AttributeDefinitionListBuilder with their types mapped by name.
 * The insert and delete flags are copied. The update flag is set only for updateable metadata, and
 * the key type and key names only when primary key metadata exists.
 */
package com.zalberio.midev.table.jaxb.v1;

import com.zalberio.midev.data.ITableMetadata;
import com.zalberio.midev.data.IUpdateableTableMetadata;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.service.feature.util.AttributeDefinitionListBuilder;
import com.zalberio.midev.service.featurecollection.v1.AttributeDataType;
import com.zalberio.midev.service.featurecollection.v1.KeyType;
import com.zalberio.midev.service.table.v1.TableMetadata;

/**
 * Converts a table's metadata into its v1 description.
 */
public final class TableMetadataMarshaller {
	private TableMetadataMarshaller() {
	}

	/** @return the v1 description of the metadata. */
	public static TableMetadata marshalTableMetadata(ITableMetadata tableMetadata) {
		AttributeDefinitionListBuilder builder = new AttributeDefinitionListBuilder();
		for (IAttributeDefinition attributeDefinition : tableMetadata.getAttributeDefinitions()) {
			AttributeType type = attributeDefinition.getDataType();
			// FEATURE_GEOMETRY is the one internal type that is renamed, to GEOMETRY. Every other
			// type must share its name with an AttributeDataType constant, or valueOf throws
			// IllegalArgumentException.
			builder.add(attributeDefinition.getName(), type == AttributeType.FEATURE_GEOMETRY
					? AttributeDataType.GEOMETRY : AttributeDataType.valueOf(type.name()));
		}
		TableMetadata result = new TableMetadata();
		result.setAttributeDefinitionList(builder.build());
		result.setSupportsInsert(tableMetadata.supportsAdd());
		result.setSupportsDelete(tableMetadata.supportsRemove());
		// For metadata that is not IUpdateableTableMetadata, supportsUpdate stays null rather than
		// false.
		if (tableMetadata instanceof IUpdateableTableMetadata) {
			result.setSupportsUpdate(((IUpdateableTableMetadata) tableMetadata).supportsUpdate());
		}
		PrimaryKeyMetadata primaryKeyMetadata = tableMetadata.getPrimaryKeyMetadata();
		if (primaryKeyMetadata != null) {
			result.setKeyType(KeyType.valueOf(primaryKeyMetadata.getKeyType().name()));
			for (IAttributeDefinition keyAttribute : primaryKeyMetadata.getAttributes()) {
				result.getKeyAttributeName().add(keyAttribute.getName());
			}
		}
		return result;
	}
}
