package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;

import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * Static utilities for geometries.
 */
public final class GeometryUtilities {
	private static final CoordinateTransformFactory TRANSFORM_FACTORY = new CoordinateTransformFactory();

	private GeometryUtilities() {
	}

	/**
	 * @return the point itself when it is already in the coordinate system, else the point
	 *         converted into it.
	 */
	public static IFeatureGeometry convertIfNecessary(IPoint point, CoordSys coordSys) {
		if (point.getCoordSys().getName().equals(coordSys.getName())) {
			return point;
		}
		ProjCoordinate converted = new ProjCoordinate();
		TRANSFORM_FACTORY.createTransform(point.getCoordSys().getCRS(), coordSys.getCRS())
				.transform(new ProjCoordinate(point.getX(), point.getY()), converted);
		return new Point(coordSys, converted.x, converted.y);
	}
}
