/*
 * Request naming a single table to describe, extending Request for the locale; the name is a plain
 * string that is not checked here.
 */
package com.zalberio.midev.service.feature.json;

import com.zalberio.midev.service.feature.Request;

public final class DescribeTableRequest extends Request
{
    private String m_tableName;

    /**
     *
     * @return  m_tableName
     */
    public String getTableName(){
        return m_tableName;
    }

    public void setTableName(String m_tableName){
        this.m_tableName = m_tableName;
    }
}
