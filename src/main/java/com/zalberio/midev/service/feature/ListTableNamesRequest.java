/*
 * Request to list table names, optionally narrowed by a table type string; the locale comes from
 * Request.
 */
package com.zalberio.midev.service.feature;

public final class ListTableNamesRequest extends Request
{
    private String m_tableType;

    /**
     *
     * @return  m_tableType
     */
    public String getTableType(){
        return m_tableType;
    }

    /**
     *
     * @param m_tableType
     */
    public void setTableType(String m_tableType){
        this.m_tableType = m_tableType;
    }
}
