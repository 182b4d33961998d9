/*
 * Writes a multi-table describe result as one JSON object containing a TableMetadataList array,
 * with one entry per DescribeTablesResponse in list order. Each entry holds the table name, then
 * either the full table description from DescribeTableResponseWriter or an errorMessage field.
 */
package com.zalberio.midev.service.feature.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;
import com.zalberio.midev.service.feature.DescribeNamedTablesResponse;
import com.zalberio.midev.service.feature.DescribeTablesResponse;

import java.util.List;

public final class DescribeTablesResponseWriter {
    private final JacksonWriter m_jacksonWriter;
    private final DescribeTableResponseWriter m_describeTableWriter;

    public DescribeTablesResponseWriter(final JsonGenerator jsonGenerator)  {
        m_jacksonWriter = new JacksonWriter(jsonGenerator);
        // Reusing the caller's generator lets the per-table writer emit its fields inside the
        // object opened by this class, keeping the nesting correct.
        m_describeTableWriter = new DescribeTableResponseWriter(jsonGenerator);
    }

    public void writeDescribeTables(DescribeNamedTablesResponse describeNamedTablesResponse){
        m_jacksonWriter.writeStartObject();

        m_jacksonWriter.writeArrayFieldStart("TableMetadataList");
        List<DescribeTablesResponse> describeTablesResponseList = describeNamedTablesResponse.getDescribeTablesResponse();
        for (DescribeTablesResponse describeTablesResponse : describeTablesResponseList) {
           m_jacksonWriter.writeStartObject();
            
            m_jacksonWriter.writeStringField("name", describeTablesResponse.getName());

            String errorMessage = describeTablesResponse.getErrorMessage();
            // A null error message means success. The describe response must then be non-null,
            // because its getters are called directly.
            if (errorMessage == null) {
                DescribeTableResponse response = describeTablesResponse.getDescribeTableResponse();

                m_describeTableWriter.writeDescribeTable(response.getTableMetaData(),
                        response.getGeoHashIndexMetadata(), response.getRasterMetadata(), response.getViewTableMetadata());
            }
            else {
                m_jacksonWriter.writeStringField("errorMessage", errorMessage);
            }

            m_jacksonWriter.writeEndObject();
        }

        m_jacksonWriter.writeEndArray();
        m_jacksonWriter.writeEndObject();
        // Flushes once after the whole document; the generator is left open for the caller.
        m_jacksonWriter.flush();
    }
}
