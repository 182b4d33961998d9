package com.zalberio.midev.tabledepot;

import com.zalberio.midev.data.IUpdateableTableMetadata;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.PrimaryKeyMetadata;

import java.util.List;

/**
 * The definition of a plain table that says whether its features can be updated.
 */
public class UpdateableTableDefinition extends TableDefinition implements IUpdateableTableMetadata {
	private final boolean m_supportsUpdate;

	/** Creates the definition. */
	public UpdateableTableDefinition(List<IAttributeDefinition> attributeDefinitions,
			PrimaryKeyMetadata primaryKeyMetadata, boolean supportsAdd, boolean supportsRemove, boolean supportsUpdate) {
		super(attributeDefinitions, primaryKeyMetadata, supportsAdd, supportsRemove);
		m_supportsUpdate = supportsUpdate;
	}

	@Override
	public boolean supportsUpdate() {
		return m_supportsUpdate;
	}
}
