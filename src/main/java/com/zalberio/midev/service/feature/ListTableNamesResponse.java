/*
 * Carries the table names returned by a list request; the list starts null and is stored by
 * reference.
 */
package com.zalberio.midev.service.feature;

import java.io.Serializable;
import java.util.List;

public final class ListTableNamesResponse implements Serializable {
    private List<String> m_tables;

    /**
     *
     * @return  m_tables
     */
    public List<String> getTables(){
        return m_tables;
    }

    public void setTables(List<String> tables){
        this.m_tables = tables;
    }
}
