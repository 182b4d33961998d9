package com.zalberio.midev.data;

import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;

/**
 * What a table holds and what it allows.
 */
public interface ITableMetadata {
	/** @return the attribute definitions, in table order. */
	AttributeDefinitionCollection getAttributeDefinitions();

	/** @return the bounds of the named geometry or raster attribute, or null when unknown. */
	Envelope getEnvelope(String attributeName);

	/** @return whether features can be inserted. */
	boolean supportsAdd();

	/** @return whether features can be deleted. */
	boolean supportsRemove();

	/** @return the primary key metadata. */
	PrimaryKeyMetadata getPrimaryKeyMetadata();
}
