package com.zalberio.midev.data;

/**
 * The metadata of a table that can say whether its features can be updated.
 */
public interface IUpdateableTableMetadata extends ITableMetadata {
	/** @return whether features can be updated. */
	boolean supportsUpdate();
}
