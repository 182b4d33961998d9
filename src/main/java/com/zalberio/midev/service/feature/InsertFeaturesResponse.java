/*
 * Immutable result of an insert: the keys of the inserted features and a count.
 */
package com.zalberio.midev.service.feature;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class InsertFeaturesResponse implements Serializable {
	private final List<String> m_keys;
	private final Long m_count;

    public InsertFeaturesResponse(List<String> keys, Long count) {
        // A null key list becomes an empty immutable list, so getKeys never returns null; the
        // count may still be null.
        m_keys = (keys == null) ? Collections.<String>emptyList() : keys;
        m_count = count;
    }

    /**
     *
     * @return  m_keys
     */
    public List<String> getKeys(){
        return m_keys;
    }

    /**
     *
     * @return  m_count
     */
    public Long getCount(){
        return m_count;
    }
}
