/*
 * Creates DescribeTablesResponseWriter instances over a character Writer or a byte OutputStream,
 * giving each its own new JsonGenerator from a single shared JsonFactory. An IOException from
 * creating the generator surfaces as a RuntimeException wrapping the original exception.
 */
package com.zalberio.midev.service.feature.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class DescribeTablesResponseWriterFactory {
    /**
     * One static factory is enough, since Jackson's JsonFactory can be shared across calls once
     * configured.
     */
    private static final JsonFactory JSON_FACTORY = new JsonFactory();

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private DescribeTablesResponseWriterFactory()
    {

    }

    public static DescribeTablesResponseWriter createWriter(Writer writer)
    {
        try {
            final JsonGenerator jsonGenerator = JSON_FACTORY.createGenerator(writer);
            return new DescribeTablesResponseWriter(jsonGenerator);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static DescribeTablesResponseWriter createWriter(OutputStream outputStream)
    {
        try {
            final JsonGenerator jsonGenerator = JSON_FACTORY.createGenerator(outputStream);
            return new DescribeTablesResponseWriter(jsonGenerator);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
