package com.zalberio.midev.service.feature.v1;

/**
 * The v1 directions of an ordering.
 */
public enum OrderByDirection {
	ASCENDING, DESCENDING
}
