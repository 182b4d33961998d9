/*
 * Holds the stored definition of a plain table and also serves as that table's metadata, since
 * TableDepot passes the same object as both. The attribute list, key metadata and add and remove
 * flags are fixed at construction. Per-attribute envelopes, the GeoHash index metadata and the
 * raster metadata are set afterwards and read back as given.
 */
package com.zalberio.midev.tabledepot;

import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.data.IRasterTableMetadata;
import com.zalberio.midev.data.ISpatialIndexMetadata;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.raster.core.IRasterMetadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored definition of a plain table, which is also the metadata of the table it opens into.
 */
public class TableDefinition implements ISpatialIndexMetadata, IRasterTableMetadata {
	private final AttributeDefinitionCollection m_attributeDefinitions;
	private final PrimaryKeyMetadata m_primaryKeyMetadata;
	/**
	 * Reported by supportsAdd and supportsRemove, which TableMetadataMarshaller copies into the
	 * insert and delete flags of the v1 description.
	 */
	private final boolean m_supportsAdd;
	private final boolean m_supportsRemove;
	/**
	 * Keyed by attribute name. Setting a name again replaces its envelope, and getEnvelope returns
	 * null for a name that was never set.
	 */
	private final Map<String, Envelope> m_envelopes = new HashMap<>();
	/**
	 * Stays null until its setter runs, as does the raster metadata; nothing here requires either
	 * to be set.
	 */
	private GeoHashIndexMetadata m_geoHashIndexMetadata;
	private IRasterMetadata m_rasterMetadata;

	/** Creates the definition. */
	public TableDefinition(List<IAttributeDefinition> attributeDefinitions, PrimaryKeyMetadata primaryKeyMetadata,
			boolean supportsAdd, boolean supportsRemove) {
		m_attributeDefinitions = new AttributeDefinitionCollection(attributeDefinitions);
		m_primaryKeyMetadata = primaryKeyMetadata;
		m_supportsAdd = supportsAdd;
		m_supportsRemove = supportsRemove;
	}

	@Override
	public AttributeDefinitionCollection getAttributeDefinitions() {
		return m_attributeDefinitions;
	}

	@Override
	public Envelope getEnvelope(String attributeName) {
		return m_envelopes.get(attributeName);
	}

	/** Sets the bounds of a geometry or raster attribute. */
	public void setEnvelope(String attributeName, Envelope envelope) {
		m_envelopes.put(attributeName, envelope);
	}

	@Override
	public boolean supportsAdd() {
		return m_supportsAdd;
	}

	@Override
	public boolean supportsRemove() {
		return m_supportsRemove;
	}

	@Override
	public PrimaryKeyMetadata getPrimaryKeyMetadata() {
		return m_primaryKeyMetadata;
	}

	@Override
	public GeoHashIndexMetadata getGeoHashIndexMetadata() {
		return m_geoHashIndexMetadata;
	}

	/** Sets the GeoHash index metadata. */
	public void setGeoHashIndexMetadata(GeoHashIndexMetadata geoHashIndexMetadata) {
		m_geoHashIndexMetadata = geoHashIndexMetadata;
	}

	@Override
	public IRasterMetadata getRasterMetadata() {
		return m_rasterMetadata;
	}

	/** Sets the raster metadata. */
	public void setRasterMetadata(IRasterMetadata rasterMetadata) {
		m_rasterMetadata = rasterMetadata;
	}
}
