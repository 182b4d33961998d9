/*
 * One table's entry in a multi-table describe result: the table name, plus either a json
 * DescribeTableResponse or an error message. DescribeTablesResponseWriter checks the error message
 * first. A null error means the response is written, so in that case the response must be
 * non-null.
 */
package com.zalberio.midev.service.feature;

import java.io.Serializable;

public class DescribeTablesResponse implements Serializable {
    private com.zalberio.midev.service.feature.json.DescribeTableResponse m_describeTableResponse;
    private String m_name;
    private String m_errorMessage;

    public void setName(String m_name){
        this.m_name = m_name;
    }

    /**
     * A non-null message makes the writer emit errorMessage and skip the describe response
     * entirely.
     */
    public void setErrorMessage(String m_errorMsg){
        this.m_errorMessage = m_errorMsg;
    }

    public void setDescribeTableResponse(com.zalberio.midev.service.feature.json.DescribeTableResponse m_describeTableResponse){
        this.m_describeTableResponse = m_describeTableResponse;
    }

    /**
     *
     * @return  m_name
     */
    public String getName(){
        return m_name;
    }

    public String getErrorMessage(){
        return m_errorMessage;
    }

    /**
     *
     * @return  m_describeTableResponse
     */
    public com.zalberio.midev.service.feature.json.DescribeTableResponse getDescribeTableResponse(){
        return m_describeTableResponse;
    }
}
