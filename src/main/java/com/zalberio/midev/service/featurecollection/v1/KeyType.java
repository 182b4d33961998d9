package com.zalberio.midev.service.featurecollection.v1;

/**
 * The v1 kinds of table key.
 */
public enum KeyType {
	NONE, IMPLICIT, EXPLICIT;

	/** @return the kind's name as it is written. */
	public String value() {
		return name();
	}
}
