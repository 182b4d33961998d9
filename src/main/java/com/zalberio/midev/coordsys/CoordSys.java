package com.zalberio.midev.coordsys;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;

/**
 * A coordinate system, made through proj4j from its name, such as "EPSG:4326".
 */
public class CoordSys {
	private static final CRSFactory CRS_FACTORY = new CRSFactory();
	private final CoordinateReferenceSystem m_crs;

	/** Creates the coordinate system of that name. */
	public CoordSys(String name) {
		m_crs = CRS_FACTORY.createFromName(name);
	}

	/** @return the coordinate system's name, such as "EPSG:4326". */
	public String getName() {
		return m_crs.getName();
	}

	/** @return the proj4j coordinate reference system. */
	public CoordinateReferenceSystem getCRS() {
		return m_crs;
	}
}
