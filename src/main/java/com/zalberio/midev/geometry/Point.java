/*
 * A two-dimensional point tagged with its coordinate system. GeometryUtilities.convertIfNecessary
 * returns a new Point rather than changing an existing one.
 */
package com.zalberio.midev.geometry;

import com.zalberio.midev.coordsys.CoordSys;

/**
 * A point in a coordinate system.
 */
public class Point implements IPoint {
	private final CoordSys m_coordSys;
	private double m_x;
	private double m_y;

	/** Creates the point. */
	public Point(CoordSys coordSys, double x, double y) {
		m_coordSys = coordSys;
		m_x = x;
		m_y = y;
	}

	@Override
	public CoordSys getCoordSys() {
		return m_coordSys;
	}

	@Override
	public double getX() {
		return m_x;
	}

	@Override
	public double getY() {
		return m_y;
	}

	@Override
	public Point copy() {
		// The CoordSys is shared, not copied; it has only a final field and no setter.
		return new Point(m_coordSys, m_x, m_y);
	}
}
