package com.zalberio.midev.feature.service;

/**
 * How searched features must interact with a geometry.
 */
public enum InteractionType {
	ENVELOPES_INTERSECT, INTERSECTS, WITHIN
}
