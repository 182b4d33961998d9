package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;

/**
 * A geometry held by a feature.
 */
public interface IFeatureGeometry {
	/** @return the coordinate system of the coordinates. */
	CoordSys getCoordSys();

	/** @return a copy that shares nothing that can change. */
	IFeatureGeometry copy();
}
