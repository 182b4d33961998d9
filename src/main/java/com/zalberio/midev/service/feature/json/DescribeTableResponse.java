/*
 * Holds everything DescribeTableResponseWriter needs for one table. The table metadata is required
 * and fixed at construction. Geohash index, raster and view metadata are optional and set
 * afterwards. The writer skips each optional part left null, so callers set only the parts that
 * apply to the table.
 */
package com.zalberio.midev.service.feature.json;

import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.data.ITableMetadata;
import com.zalberio.midev.raster.core.IRasterMetadata;

import java.io.Serializable;

public final class DescribeTableResponse
    implements Serializable {

    private final ITableMetadata m_tableMetadata;
    /**
     * These optional parts are mutable and start null. Set them before handing the response to a
     * writer, which reads them only at write time.
     */
    private GeoHashIndexMetadata m_geoHashIndexMetadata;
    private IRasterMetadata m_rasterMetadata;
    private ViewTableMetadata m_viewTableMetadata;

    /**
     * The table metadata cannot be replaced later. The writer dereferences it for attribute
     * definitions and flags, so it must not be null.
     */
    public DescribeTableResponse(ITableMetadata tableMetadata) {
        m_tableMetadata = tableMetadata;
    }

    /**
     *
     * @return  m_tableMetadata
     */
    public ITableMetadata getTableMetaData(){
        return m_tableMetadata;
    }

    /**
     *
     * @return  m_geoHashIndexMetadata
     */
    public GeoHashIndexMetadata getGeoHashIndexMetadata(){
        return m_geoHashIndexMetadata;
    }

    /**
     *
     * @param m_geoHashIndexMetadata
     */
    public void setGeoHashIndexMetadata(GeoHashIndexMetadata m_geoHashIndexMetadata){
        this.m_geoHashIndexMetadata = m_geoHashIndexMetadata;
    }

    /**
     *
     * @return  m_rasterMetadata
     */
    public IRasterMetadata getRasterMetadata(){
        return m_rasterMetadata;
    }

    /**
     *
     * @param m_rasterMetadata
     */
    public void setRasterMetadata(IRasterMetadata m_rasterMetadata){
        this.m_rasterMetadata = m_rasterMetadata;
    }

    /**
     *
     * @return  m_viewTableMetadata
     */
    public ViewTableMetadata getViewTableMetadata(){
        return m_viewTableMetadata;
    }

    /**
     *
     * @param m_viewTableMetadata
     */
    public void setViewTableMetadata(ViewTableMetadata m_viewTableMetadata){
        this.m_viewTableMetadata = m_viewTableMetadata;
    }
}
