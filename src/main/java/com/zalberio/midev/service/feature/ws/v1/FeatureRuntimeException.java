package com.zalberio.midev.service.feature.ws.v1;

import com.zalberio.midev.common.EnvinsaRuntimeException;
import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A feature service error code. Its message is the code's text from the Messages bundle, with the
 * arguments put in by MessageFormat.
 */
public class FeatureRuntimeException extends EnvinsaRuntimeException {
	private static final String BUNDLE = "com.zalberio.midev.service.feature.ws.v1.Messages";
	private final String m_code;
	private final Object[] m_args;

	/** Creates the exception for a code whose text takes no arguments. */
	public FeatureRuntimeException(String code) {
		this(code, null);
	}

	/** Creates the exception for a code, its cause and the arguments of its text. */
	public FeatureRuntimeException(String code, Throwable cause, Object... args) {
		super(getText(code, null, args), cause);
		m_code = code;
		m_args = args;
	}

	@Override
	public MapInfoDeveloperException getEnvinsaException(String locale) {
		return new MapInfoDeveloperException(m_code, getText(m_code, locale, m_args));
	}

	private static String getText(String code, String locale, Object[] args) {
		Locale bundleLocale = locale == null ? Locale.ROOT : Locale.forLanguageTag(locale.replace('_', '-'));
		return MessageFormat.format(ResourceBundle.getBundle(BUNDLE, bundleLocale).getString(code), args);
	}
}
