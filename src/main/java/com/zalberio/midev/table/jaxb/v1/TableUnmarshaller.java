package com.zalberio.midev.table.jaxb.v1;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.service.feature.util.FeatureServiceUtilities;
import com.zalberio.midev.service.table.v1.Table;

/**
 * Opens the table that a v1 request names.
 */
public final class TableUnmarshaller {
	private TableUnmarshaller() {
	}

	/**
	 * @return the named table, opened from the repository.
	 * @throws Exception when no table is stored under the name.
	 */
	public static ITable unmarshal(Table table) throws Exception {
		return FeatureServiceUtilities.getResource(table.getName(), ITable.class);
	}
}
