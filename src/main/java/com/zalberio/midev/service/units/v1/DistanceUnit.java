package com.zalberio.midev.service.units.v1;

/**
 * The v1 units of distance.
 */
public enum DistanceUnit {
	METER, KILOMETER, FOOT, MILE
}
