package com.zalberio.midev.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Static utilities for decimal formats.
 */
public final class DecimalFormatUtility {
	private DecimalFormatUtility() {
	}

	/** @return a format for the pattern whose decimal separator is '.' in every default locale. */
	public static DecimalFormat toDecimalFormat(String pattern, int maxFractionDigits) {
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
		format.setMaximumFractionDigits(maxFractionDigits);
		return format;
	}
}
