package com.zalberio.midev.data;

import com.zalberio.midev.repository.Resource;

/**
 * A table opened from the repository.
 */
public interface ITable extends Resource {
	/** @return the table's metadata. */
	ITableMetadata getMetadata();

	/** @return the table whose data this table reads; a plain table returns itself. */
	ITable getBaseTable();

	/** @return the definition the table was opened from. */
	Object getDefinition();
}
