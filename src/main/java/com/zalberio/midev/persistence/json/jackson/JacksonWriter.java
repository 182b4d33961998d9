package com.zalberio.midev.persistence.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes through a JsonGenerator, turning its IOExceptions into UncheckedIOExceptions.
 */
public class JacksonWriter {
	private final JsonGenerator m_generator;

	/** Creates the writer. */
	public JacksonWriter(JsonGenerator generator) {
		m_generator = generator;
	}

	/** Starts an object. */
	public void writeStartObject() {
		write(JsonGenerator::writeStartObject);
	}

	/** Ends the current object. */
	public void writeEndObject() {
		write(JsonGenerator::writeEndObject);
	}

	/** Flushes what has been written. */
	public void flush() {
		write(JsonGenerator::flush);
	}

	/** Starts an object field. */
	public void writeObjectFieldStart(String name) {
		write(generator -> generator.writeObjectFieldStart(name));
	}

	/** Starts an array field. */
	public void writeArrayFieldStart(String name) {
		write(generator -> generator.writeArrayFieldStart(name));
	}

	/** Ends the current array. */
	public void writeEndArray() {
		write(JsonGenerator::writeEndArray);
	}

	/** Writes a boolean field. */
	public void writeBooleanField(String name, boolean value) {
		write(generator -> generator.writeBooleanField(name, value));
	}

	/** Writes a number field. */
	public void writeNumberField(String name, int value) {
		write(generator -> generator.writeNumberField(name, value));
	}

	/** Writes a string field. */
	public void writeStringField(String name, String value) {
		write(generator -> generator.writeStringField(name, value));
	}

	/** Writes a string value. */
	public void writeString(String value) {
		write(generator -> generator.writeString(value));
	}

	/** Writes a number value. */
	public void writeNumber(double value) {
		write(generator -> generator.writeNumber(value));
	}

	private void write(Write write) {
		try {
			write.to(m_generator);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private interface Write {
		void to(JsonGenerator generator) throws IOException;
	}
}
