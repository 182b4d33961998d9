/*
 * Base class for service requests, holding only a locale string that subclasses inherit; it is
 * null until set.
 */
package com.zalberio.midev.service.feature;

import java.io.Serializable;

public class Request implements Serializable {

    private String m_locale;

    /**
     * @return m_locale
     */
    public String getLocale() {
        return this.m_locale;
    }

    public void setLocale(String locale) {
        this.m_locale = locale;
    }
}
