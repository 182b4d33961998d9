package com.zalberio.midev.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.language.BoundParameter;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;

import java.util.List;

/**
 * Writes a view's bound parameters as JSON.
 */
public class BoundParameterWriter {
	private final JacksonWriter m_jacksonWriter;

	/** Creates the writer. */
	public BoundParameterWriter(JsonGenerator generator) {
		m_jacksonWriter = new JacksonWriter(generator);
	}

	/** Writes the parameters as the array field "boundParameters", each with its name and type. */
	public void writeBoundParameters(List<BoundParameter> boundParameters) {
		m_jacksonWriter.writeArrayFieldStart("boundParameters");
		for (BoundParameter boundParameter : boundParameters) {
			m_jacksonWriter.writeStartObject();
			m_jacksonWriter.writeStringField("name", boundParameter.getName());
			m_jacksonWriter.writeStringField("type", boundParameter.getType().name());
			m_jacksonWriter.writeEndObject();
		}
		m_jacksonWriter.writeEndArray();
	}
}
