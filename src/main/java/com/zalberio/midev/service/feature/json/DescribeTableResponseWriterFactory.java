/*
 * Builds DescribeTableResponseWriter instances, each on a new JsonGenerator from one shared
 * JsonFactory, targeting either a character Writer or a byte OutputStream. An IOException from
 * creating the generator is rethrown as an unchecked RuntimeException that wraps the cause.
 */
package com.zalberio.midev.service.feature.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class DescribeTableResponseWriterFactory
{
    /**
     * Jackson's JsonFactory is reusable and thread-safe once configured, so one static instance
     * serves every call.
     */
    private static final JsonFactory JSON_FACTORY = new JsonFactory();

    /**
     * Private constructor: only the static methods are meant to be used.
     */
    private DescribeTableResponseWriterFactory()
    {

    }

    public static DescribeTableResponseWriter createWriter(Writer writer)
    {
        try {
            final JsonGenerator jsonGenerator = JSON_FACTORY.createGenerator(writer);
            return new DescribeTableResponseWriter(jsonGenerator);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static DescribeTableResponseWriter createWriter(OutputStream outputStream)
    {
        try {
            final JsonGenerator jsonGenerator = JSON_FACTORY.createGenerator(outputStream);
            return new DescribeTableResponseWriter(jsonGenerator);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
