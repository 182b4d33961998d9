package com.zalberio.midev.util;

/**
 * The directions of an ordering.
 */
public enum OrderByDirection {
	ASCENDING, DESCENDING
}
