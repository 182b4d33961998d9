/*
 * Streams a table description as JSON through one shared JsonGenerator. The public entry point
 * wraps the output in a top-level object. writeDescribeTable writes only the fields, which lets
 * DescribeTablesResponseWriter embed them inside its own per-table objects. Attribute definitions
 * and the first spatial envelope go through MetadataWriter. Then a TableMetadata object holds the
 * insert, delete and update flags, followed by optional key, geohash, raster and view sections,
 * each omitted when its input is null. All three helper writers share the generator, so their
 * calls must run in this exact order to produce well-formed JSON.
 */
package com.zalberio.midev.service.feature.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.data.ITableMetadata;
import com.zalberio.midev.data.IUpdateableTableMetadata;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.json.BoundParameterWriter;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;
import com.zalberio.midev.persistence.json.jackson.feature.MetadataWriter;
import com.zalberio.midev.raster.core.IRasterMetadata;
import com.zalberio.midev.raster.mrr.BandInfo;
import com.zalberio.midev.raster.mrr.FieldInfo;
import com.zalberio.midev.raster.mrr.MRRRasterInfo;
import com.zalberio.midev.service.featurecollection.v1.KeyType;
import com.zalberio.midev.util.DecimalFormatUtility;

import java.text.DecimalFormat;
import java.util.List;

public final class DescribeTableResponseWriter {

    /**
     * Field name of the array listing the tables a view references.
     */
    private static final String REFERENCED_TABLES = "referencedTables";
    /**
     * All three writers are built on the same generator, so output from each lands at the shared
     * current position in the stream.
     */
    private final JacksonWriter m_jacksonWriter;
    private final MetadataWriter m_metadataWriter;
    private final BoundParameterWriter m_boundParameterWriter;

    /**
     * Package-private: built either by the factory with a fresh generator or by
     * DescribeTablesResponseWriter with its own generator.
     */
    DescribeTableResponseWriter(final JsonGenerator jsonGenerator)  {
        m_jacksonWriter = new JacksonWriter(jsonGenerator);
        m_metadataWriter = new MetadataWriter(jsonGenerator);
        m_boundParameterWriter = new BoundParameterWriter(jsonGenerator);
    }

    /**
     * Writes one complete JSON object and flushes it so the bytes reach the underlying Writer or
     * stream. The generator is never closed here, so the caller still owns the output.
     */
    public void writeDescribeTableAsObject(ITableMetadata tableMetadata, GeoHashIndexMetadata geoHashIndexMetadata,
                                                    IRasterMetadata rasterMetadata, ViewTableMetadata viewTableMetadata) {
        m_jacksonWriter.writeStartObject();
        writeDescribeTable(tableMetadata, geoHashIndexMetadata, rasterMetadata, viewTableMetadata);
        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.flush();
    }

    /**
     * Writes fields only, with no enclosing braces and no flush, so the caller must already have
     * an object open. DescribeTablesResponseWriter calls it inside each list entry.
     */
    void writeDescribeTable(ITableMetadata tableMetadata, GeoHashIndexMetadata geoHashIndexMetadata,
                                    IRasterMetadata rasterMetadata, ViewTableMetadata viewTableMetadata) {
        // The envelope is found first so MetadataWriter can emit it alongside the attribute
        // definitions; null means the table has no geometry or raster column.
        Envelope envelope = getEnvelope(tableMetadata);
        m_metadataWriter.writeAsObject(tableMetadata.getAttributeDefinitions(), envelope);
        writeTableMetadata(tableMetadata, geoHashIndexMetadata, rasterMetadata, viewTableMetadata);
    }

    /**
     * Returns the envelope of the first attribute, in definition order, whose type is
     * FEATURE_GEOMETRY or RASTER; later spatial columns are ignored. For example, attributes id,
     * shape (geometry) and tile (raster) yield shape's envelope.
     */
    private Envelope getEnvelope(ITableMetadata tableMetadata) {
        for (IAttributeDefinition attributeDef : tableMetadata.getAttributeDefinitions()) {
            switch (attributeDef.getDataType()) {
                case FEATURE_GEOMETRY:
                case RASTER:
                    return tableMetadata.getEnvelope(attributeDef.getName());
            }
        }

        /* No result found */
        return null;
    }

    private void writeTableMetadata(ITableMetadata tableMetadata, GeoHashIndexMetadata geoHashIndexMetadata,
                                    IRasterMetadata rasterMetadata, ViewTableMetadata viewTableMetadata) {
        // All table-level flags and optional sections nest inside this single TableMetadata
        // object, which the writeEndObject below closes.
        m_jacksonWriter.writeObjectFieldStart("TableMetadata");

        // supportsInsert and supportsDelete are always written. supportsUpdate appears only for
        // metadata implementing IUpdateableTableMetadata; for other metadata the field is absent
        // rather than false.
        m_jacksonWriter.writeBooleanField("supportsInsert", tableMetadata.supportsAdd());
        m_jacksonWriter.writeBooleanField("supportsDelete", tableMetadata.supportsRemove());
        if (tableMetadata instanceof IUpdateableTableMetadata) {
            m_jacksonWriter.writeBooleanField("supportsUpdate", ((IUpdateableTableMetadata) tableMetadata).supportsUpdate());
        }

        // The order of these calls fixes the field order in the output: KeyDefinition,
        // geohashIndexMetadata, rasterMetadata, then the view fields.
        writeKeyDefinition(tableMetadata.getPrimaryKeyMetadata());
        writeGeoHashIndexMetadata(geoHashIndexMetadata);
        writeRasterMetadata(rasterMetadata);
        writeViewTableMetadata(viewTableMetadata);

        m_jacksonWriter.writeEndObject();
    }

    /**
     * View fields go straight into TableMetadata, not into a nested object. Nothing is written
     * when the view or its bound parameters are null, even if a table list exists.
     */
    private void writeViewTableMetadata(ViewTableMetadata viewTableMetadata) {
        if (viewTableMetadata == null || viewTableMetadata.getBoundParameters() == null) {
            return;
        }
        m_boundParameterWriter.writeBoundParameters(viewTableMetadata.getBoundParameters());
        // A null or empty table list omits referencedTables entirely rather than writing an empty
        // array.
        if (viewTableMetadata.getTableList() == null || viewTableMetadata.getTableList().size() <= 0) {
            return;
        }

        /* write the referencedTables  */
        m_jacksonWriter.writeArrayFieldStart(REFERENCED_TABLES);
        for (String table : viewTableMetadata.getTableList()) {
            m_jacksonWriter.writeString(table);
        }
        m_jacksonWriter.writeEndArray();
    }

    /**
     * Null raster metadata omits the rasterMetadata object. Otherwise width, height and the grid
     * flag come before the optional fields array.
     */
    private void writeRasterMetadata(IRasterMetadata rasterMetadata) {
        if (rasterMetadata == null) {
            return;
        }
        m_jacksonWriter.writeObjectFieldStart("rasterMetadata");
        m_jacksonWriter.writeNumberField("width", rasterMetadata.getWidth());
        m_jacksonWriter.writeNumberField("height", rasterMetadata.getHeight());
        m_jacksonWriter.writeBooleanField("supportsGridCellValue", rasterMetadata.isGrid());

        //write the raster info
        writeRasterInfo(rasterMetadata.getRasterInfo());

        m_jacksonWriter.writeEndObject();
    }

    /**
     * Only MRR raster info is handled. Any other non-null type throws
     * UnsupportedOperationException carrying its class name, after the rasterMetadata object has
     * already been opened.
     */
    private void writeRasterInfo(Object rasterInfo) {
        if (rasterInfo == null) {
            return;
        }

        if (!(rasterInfo instanceof MRRRasterInfo)) {
            throw new UnsupportedOperationException(rasterInfo.getClass().getName());
        }

        // Each field becomes an object in the fields array, and each of those nests its own bands
        // array, giving fields[].bands[].
        List<FieldInfo> fieldInfos = ((MRRRasterInfo) rasterInfo).getFieldInfos();
        m_jacksonWriter.writeArrayFieldStart("fields");
        for (FieldInfo fieldInfo : fieldInfos) {
            writeFieldInfo(fieldInfo);
        }
        m_jacksonWriter.writeEndArray();
    }

    private void writeFieldInfo(FieldInfo fieldInfo) {
        m_jacksonWriter.writeStartObject();
        m_jacksonWriter.writeStringField("name", fieldInfo.getName());
        m_jacksonWriter.writeStringField("type", fieldInfo.getType());

        // Band order in the output follows the order of getBandInfos.
        List<BandInfo> bandInfos = fieldInfo.getBandInfos();
        // write band info
        m_jacksonWriter.writeArrayFieldStart("bands");
        for (BandInfo bandInfo : bandInfos) {
            writeBandInfo(bandInfo);
        }
        m_jacksonWriter.writeEndArray();

        m_jacksonWriter.writeEndObject();
    }

    /**
     * Each band is written as four string fields in a fixed order: name, type, dataType,
     * mapInfoUnits.
     */
    private void writeBandInfo(BandInfo bandInfo) {
        m_jacksonWriter.writeStartObject();
        m_jacksonWriter.writeStringField("name", bandInfo.getName());
        m_jacksonWriter.writeStringField("type", bandInfo.getType());
        m_jacksonWriter.writeStringField("dataType", bandInfo.getBandDataType());
        m_jacksonWriter.writeStringField("mapInfoUnits", bandInfo.getMapInfoUnits());
        m_jacksonWriter.writeEndObject();
    }

    /**
     * A null primary key omits KeyDefinition. Otherwise this writes the key type value and the
     * names of the key attributes in their given order.
     */
    private void writeKeyDefinition(PrimaryKeyMetadata primaryMetadata) {
        if( primaryMetadata == null ){
            return;
        }

        m_jacksonWriter.writeObjectFieldStart("KeyDefinition");

        m_jacksonWriter.writeStringField("type", getKeyTypeValue(primaryMetadata).value());
        m_jacksonWriter.writeArrayFieldStart("attributes");
        for (IAttributeDefinition attributeDef : primaryMetadata.getAttributes()) {
            m_jacksonWriter.writeString(attributeDef.getName());
        }
        m_jacksonWriter.writeEndArray();

        m_jacksonWriter.writeEndObject();
    }

    /**
     * Maps the metadata key type onto the service KeyType enum case by case. Any other constant
     * throws UnsupportedOperationException, so a new key type fails here until it is mapped.
     */
    private KeyType getKeyTypeValue(PrimaryKeyMetadata primaryKeyMetadata) {
        KeyType keyType;

        switch (primaryKeyMetadata.getKeyType()) {
            case NONE:
                keyType = KeyType.NONE;
                break;
            case IMPLICIT:
                keyType = KeyType.IMPLICIT;
                break;
            case EXPLICIT:
                keyType = KeyType.EXPLICIT;
                break;
            default:
                throw new UnsupportedOperationException("Invalid key type: " + primaryKeyMetadata.getKeyType());
        }

        return keyType;
    }

    private void writeGeoHashIndexMetadata(GeoHashIndexMetadata geoHashIndexMetadata) {
        if( geoHashIndexMetadata == null ){
            return;
        }

        m_jacksonWriter.writeObjectFieldStart("geohashIndexMetadata");

        m_jacksonWriter.writeStringField("attributeName", geoHashIndexMetadata.getGeoHashIndexColumn());
        // Precision is written as an int; getPrecision must be non-null because intValue is called
        // on it.
        m_jacksonWriter.writeNumberField("precision", geoHashIndexMetadata.getPrecision().intValue());

        /* min max scale array */
        m_jacksonWriter.writeArrayFieldStart("scale");
        // Min and max scale are formatted with the "#0.0000" pattern and parsed back, so a value
        // such as 0.123456 keeps only four decimals. The scale array always holds exactly two
        // numbers: min, then max.
        DecimalFormat df = DecimalFormatUtility.toDecimalFormat("#0.0000", 4);
        double minScale = Double.parseDouble(df.format(geoHashIndexMetadata.getMinScale()));
        double maxScale = Double.parseDouble(df.format(geoHashIndexMetadata.getMaxScale()));
        m_jacksonWriter.writeNumber(minScale);
        m_jacksonWriter.writeNumber(maxScale);
        m_jacksonWriter.writeEndArray();

        m_jacksonWriter.writeEndObject();
    }
}
