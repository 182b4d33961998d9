package com.zalberio.midev.service.units.v1;

/**
 * A v1 distance: a value and its unit.
 */
public class Distance {
	private double m_value;
	private DistanceUnit m_uom;

	/** @return the value. */
	public double getValue() {
		return m_value;
	}

	/** Sets the value. */
	public void setValue(double value) {
		m_value = value;
	}

	/** @return the unit. */
	public DistanceUnit getUom() {
		return m_uom;
	}

	/** Sets the unit. */
	public void setUom(DistanceUnit uom) {
		m_uom = uom;
	}
}
