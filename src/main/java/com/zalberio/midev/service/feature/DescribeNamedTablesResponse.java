/*
 * Holds one DescribeTablesResponse per requested table. DescribeTablesResponseWriter loops over
 * this list, so it must be set to a non-null list before writing, or the loop throws
 * NullPointerException.
 */
package com.zalberio.midev.service.feature;

import java.io.Serializable;
import java.util.List;

public class DescribeNamedTablesResponse implements Serializable {
    private List<DescribeTablesResponse> m_desDescribeTablesResponse;

    /**
     *
     * @return  m_desDescribeTablesResponse
     */
    public List<DescribeTablesResponse> getDescribeTablesResponse(){
        return m_desDescribeTablesResponse;
    }

    public void setDescribeTablesResponse(List<DescribeTablesResponse> m_describeTablesResponses){
        this.m_desDescribeTablesResponse = m_describeTablesResponses;
    }
}
