/*
 * Immutable pairing of a table's v1 TableMetadata with optional geohash index metadata. Unlike the
 * json-package DescribeTableResponse, it has no setters and takes both values at construction.
 */
package com.zalberio.midev.service.feature;

import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.service.table.v1.TableMetadata;

import java.io.Serializable;

public final class DescribeTableResponse implements Serializable
{
    private final TableMetadata m_tableMetadata;
    private final GeoHashIndexMetadata m_geoHashIndexMetadata;

    /**
     * Delegates with a null index, so getGeoHashIndexMetadata returns null for tables described
     * without one.
     */
    public DescribeTableResponse(TableMetadata tableMetadata) {
         this(tableMetadata, null);
    }

    public DescribeTableResponse(TableMetadata tableMetadata, GeoHashIndexMetadata indexMetadata) {
        m_tableMetadata = tableMetadata;
        m_geoHashIndexMetadata = indexMetadata;
    }

    /**
     *
     * @return  m_tableMetadata
     */
    public TableMetadata getTableMetaData(){
        return m_tableMetadata;
    }

    /**
     *
     * @return  m_geoHashIndexMetadata
     */
    public GeoHashIndexMetadata getGeoHashIndexMetadata(){
        return m_geoHashIndexMetadata;
    }
}
