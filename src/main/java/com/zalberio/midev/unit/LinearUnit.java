package com.zalberio.midev.unit;

/**
 * The units of length.
 */
public enum LinearUnit {
	METER, KILOMETER, FOOT, MILE
}
