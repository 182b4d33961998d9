package com.zalberio.midev.geometry;

/**
 * A point geometry.
 */
public interface IPoint extends IFeatureGeometry {
	/** @return the x coordinate. */
	double getX();

	/** @return the y coordinate. */
	double getY();
}
