package com.zalberio.midev.persistence.json.jackson.feature;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;

/**
 * Writes attribute metadata as JSON.
 */
public class MetadataWriter {
	private final JacksonWriter m_jacksonWriter;

	/** Creates the writer. */
	public MetadataWriter(JsonGenerator generator) {
		m_jacksonWriter = new JacksonWriter(generator);
	}

	/**
	 * Writes the attributes, each with its name and type in definition order, and the envelope's
	 * bounds when it is not null, as fields of the object already started.
	 */
	public void writeAsObject(AttributeDefinitionCollection attributeDefinitions, Envelope envelope) {
		m_jacksonWriter.writeArrayFieldStart("attributes");
		for (IAttributeDefinition attributeDefinition : attributeDefinitions) {
			m_jacksonWriter.writeStartObject();
			m_jacksonWriter.writeStringField("name", attributeDefinition.getName());
			m_jacksonWriter.writeStringField("type", attributeDefinition.getDataType().name());
			m_jacksonWriter.writeEndObject();
		}
		m_jacksonWriter.writeEndArray();
		if (envelope != null) {
			m_jacksonWriter.writeArrayFieldStart("envelope");
			m_jacksonWriter.writeNumber(envelope.getMinX());
			m_jacksonWriter.writeNumber(envelope.getMinY());
			m_jacksonWriter.writeNumber(envelope.getMaxX());
			m_jacksonWriter.writeNumber(envelope.getMaxY());
			m_jacksonWriter.writeEndArray();
		}
	}
}
