/*
 * Carries the names of the tables a caller wants described, plus the locale inherited from
 * Request; the list is stored as given, with no copy or null check.
 */
package com.zalberio.midev.service.feature;

import java.util.List;

public class DescribeNamedTablesRequest extends Request{
    private List<String> m_namedTables;

    /**
     *
     * @return  m_namedTables
     */
    public List<String> getNamedTables(){
        return m_namedTables;
    }

    /**
     *
     * @param m_namedTables
     */
    public void setNamedTables(List<String> m_namedTables){
        this.m_namedTables = m_namedTables;
    }
}
