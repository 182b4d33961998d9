package com.zalberio.midev.geometry;

/**
 * The bounds of a geometry or raster attribute.
 */
public class Envelope {
	private final double m_minX;
	private final double m_minY;
	private final double m_maxX;
	private final double m_maxY;

	/** Creates the envelope. */
	public Envelope(double minX, double minY, double maxX, double maxY) {
		m_minX = minX;
		m_minY = minY;
		m_maxX = maxX;
		m_maxY = maxY;
	}

	/** @return the least x. */
	public double getMinX() {
		return m_minX;
	}

	/** @return the least y. */
	public double getMinY() {
		return m_minY;
	}

	/** @return the greatest x. */
	public double getMaxX() {
		return m_maxX;
	}

	/** @return the greatest y. */
	public double getMaxY() {
		return m_maxY;
	}
}
