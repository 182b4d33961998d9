package com.zalberio.midev.unit;

/**
 * A length: a value and its unit.
 */
public class Length {
	private final double m_value;
	private final LinearUnit m_unit;

	/** Creates the length. */
	public Length(double value, LinearUnit unit) {
		m_value = value;
		m_unit = unit;
	}

	/** @return the value. */
	public double getValue() {
		return m_value;
	}

	/** @return the unit. */
	public LinearUnit getUnit() {
		return m_unit;
	}
}
