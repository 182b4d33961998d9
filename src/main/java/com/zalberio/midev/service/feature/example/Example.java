/*
 * Builds two table definitions and a view in the repository, then drives the feature service with
 * them: a v1 describe of Cities, a JSON describe of each stored table, one describeTables call
 * over three names, the unmarshalling of four v1 search requests into search infos, and a
 * search-nearest collection built from three in-memory features. Every result is printed to
 * standard output. The store calls come first, and the search requests share one point and one
 * distance built before them.
 */
package com.zalberio.midev.service.feature.example;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.dp.viewdatasource.ViewTableDefinition;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.impl.AttributeDefinition;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureCollectionCursor;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.feature.service.DistanceSearchInfo;
import com.zalberio.midev.feature.service.NearestSearchInfo;
import com.zalberio.midev.feature.service.OrderBy;
import com.zalberio.midev.feature.service.TableSearchInfo;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.language.BoundParameter;
import com.zalberio.midev.raster.core.RasterMetadata;
import com.zalberio.midev.raster.mrr.BandInfo;
import com.zalberio.midev.raster.mrr.FieldInfo;
import com.zalberio.midev.raster.mrr.MRRRasterInfo;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.service.feature.DescribeNamedTablesRequest;
import com.zalberio.midev.service.feature.jaxb.v1.FeatureServiceUnmarshaller;
import com.zalberio.midev.service.feature.json.DescribeTableRequest;
import com.zalberio.midev.service.feature.json.DescribeTableResponse;
import com.zalberio.midev.service.feature.json.DescribeTableResponseWriterFactory;
import com.zalberio.midev.service.feature.json.DescribeTablesResponseWriterFactory;
import com.zalberio.midev.service.feature.util.FeatureServiceUtilities;
import com.zalberio.midev.service.feature.v1.OrderByDirection;
import com.zalberio.midev.service.feature.v1.OrderByList;
import com.zalberio.midev.service.feature.v1.SearchNearestEdgeRequest;
import com.zalberio.midev.service.feature.v1.SearchNearestRequest;
import com.zalberio.midev.service.feature.v1.SearchWithinDistanceRequest;
import com.zalberio.midev.service.feature.v1.SpatialSearchRequest;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.table.v1.TableMetadata;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.DistanceUnit;
import com.zalberio.midev.tabledepot.TableDefinition;
import com.zalberio.midev.tabledepot.UpdateableTableDefinition;

import java.io.StringWriter;
import java.util.List;

/**
 * Stores two tables and a view, describes them, reads search requests and builds a search-nearest
 * feature collection, printing what comes back.
 */
public final class Example {
	/**
	 * Not instantiable; the class only carries main.
	 */
	private Example() {
	}

	/** Runs the example. */
	public static void main(String[] args) throws Exception {
		// These three definitions are reused at the end for the in-memory features, where their
		// order becomes name, pt, id.
		IAttributeDefinition id = new AttributeDefinition("id", AttributeType.INT, false, true, true);
		IAttributeDefinition name = new AttributeDefinition("name", AttributeType.STRING, true, false, false);
		IAttributeDefinition pt = new AttributeDefinition("pt", AttributeType.FEATURE_GEOMETRY, true, false, true);
		UpdateableTableDefinition cities = new UpdateableTableDefinition(List.of(id, name, pt),
				new PrimaryKeyMetadata(PrimaryKeyMetadata.KeyType.EXPLICIT, List.of(id)), true, true, true);
		// The envelope is set per geometry attribute, keyed by the attribute name pt declared
		// above.
		cities.setEnvelope("pt", new Envelope(-180, -90, 180, 90));
		// Repository.store prefixes a '/', so this is kept under /Cities, replacing anything
		// stored there before.
		Repository.store("Cities", cities);

		IAttributeDefinition raster = new AttributeDefinition("raster", AttributeType.RASTER, true, true, false);
		TableDefinition elevation = new TableDefinition(List.of(raster),
				new PrimaryKeyMetadata(PrimaryKeyMetadata.KeyType.IMPLICIT, List.of()), false, false);
		elevation.setEnvelope("raster", new Envelope(0, 0, 1000, 500));
		elevation.setGeoHashIndexMetadata(new GeoHashIndexMetadata("geohash", 6, 1000.123456, 50000));
		// Width 1000 by height 500 cells, matching the 0..1000 by 0..500 envelope above, with one
		// field holding one band.
		elevation.setRasterMetadata(new RasterMetadata(1000, 500, true, new MRRRasterInfo(List.of(
				new FieldInfo("height", "continuous", List.of(new BandInfo("band1", "data", "real", "m")))))));
		Repository.store("Elevation", elevation);

		// By MISqlParser's rules this query's top-level FROM list is just Cities, because the scan
		// stops at WHERE; @minId is bound as an INT parameter.
		Repository.store("BigCities", new ViewTableDefinition("SELECT * FROM Cities WHERE id > @minId",
				List.of(new BoundParameter("minId", AttributeType.INT))));

		// Fully qualified because the JSON DescribeTableRequest imported for the loop below has
		// the same simple name.
		com.zalberio.midev.service.feature.v1.DescribeTableRequest v1Request
				= new com.zalberio.midev.service.feature.v1.DescribeTableRequest();
		v1Request.setTable("Cities");
		TableMetadata v1Metadata = FeatureServiceUtilities.describeTable(v1Request).getTableMetaData();
		for (var definition : v1Metadata.getAttributeDefinitionList().getAttributeDefinition()) {
			System.out.println("v1 attribute " + definition.getName() + " " + definition.getDataType().value());
		}
		System.out.println("v1 insert " + v1Metadata.isSupportsInsert() + ", delete " + v1Metadata.isSupportsDelete()
				+ ", update " + v1Metadata.isSupportsUpdate() + ", key " + v1Metadata.getKeyType().value() + " "
				+ v1Metadata.getKeyAttributeName());

		// Each describe goes through the JSON types, and the response's four parts are passed on
		// to the writer, which writes into a fresh StringWriter per table.
		for (String table : List.of("Cities", "Elevation", "BigCities")) {
			DescribeTableRequest request = new DescribeTableRequest();
			request.setTableName(table);
			DescribeTableResponse response = FeatureServiceUtilities.describeTableRest(request);
			StringWriter json = new StringWriter();
			DescribeTableResponseWriterFactory.createWriter(json).writeDescribeTableAsObject(response.getTableMetaData(),
					response.getGeoHashIndexMetadata(), response.getRasterMetadata(), response.getViewTableMetadata());
			System.out.println(table + ": " + json);
		}

		DescribeNamedTablesRequest tablesRequest = new DescribeNamedTablesRequest();
		// Nothing is stored under Missing, so the one request mixes two stored names with an
		// absent one.
		tablesRequest.setNamedTables(List.of("Cities", "BigCities", "Missing"));
		StringWriter tablesJson = new StringWriter();
		DescribeTablesResponseWriterFactory.createWriter(tablesJson)
				.writeDescribeTables(FeatureServiceUtilities.describeTables(tablesRequest));
		System.out.println("describeTables: " + tablesJson);

		Table table = new Table();
		table.setName("Cities");
		// Fully qualified to keep it apart from the geometry Point imported for the features
		// below.
		com.zalberio.midev.service.geometries.v1.Point here = new com.zalberio.midev.service.geometries.v1.Point();
		here.setSrsName("EPSG:4326");
		// x then y, the same pair used for the New York feature's point further down.
		here.getPos().addAll(List.of(-73.98, 40.75));
		Distance fiveKm = new Distance();
		fiveKm.setValue(5);
		fiveKm.setUom(DistanceUnit.KILOMETER);

		SpatialSearchRequest searchRequest = new SpatialSearchRequest();
		searchRequest.setTable(table);
		// getOrderByList returns null until a list is set, so this must come before the add below,
		// which would otherwise throw NullPointerException.
		searchRequest.setOrderByList(new OrderByList());
		// The v1 OrderBy, qualified because the service OrderBy imported above is the type read
		// back from the search info.
		com.zalberio.midev.service.feature.v1.OrderBy byName = new com.zalberio.midev.service.feature.v1.OrderBy();
		byName.setAttributeName("name");
		byName.setOrderByDirection(OrderByDirection.DESCENDING);
		searchRequest.getOrderByList().getOrderBy().add(byName);
		TableSearchInfo tableInfo = FeatureServiceUnmarshaller.getTableSearchInfo(searchRequest);
		for (OrderBy orderBy : tableInfo.getOrderByList()) {
			System.out.println("table search " + tableInfo.getTable().getPath() + " on "
					+ tableInfo.getGeometryAttributeName() + " ordered by " + orderBy.getAttributeName() + " "
					+ orderBy.getDirection());
		}

		// No returned distance unit is set, so the request's getter gives null and the print shows
		// what the search info reports for that case.
		SearchNearestRequest nearestRequest = new SearchNearestRequest();
		nearestRequest.setGeometry(here);
		nearestRequest.setMaxDistance(fiveKm);
		nearestRequest.setReturnedDistanceAttributeName("distance");
		NearestSearchInfo nearestInfo = FeatureServiceUnmarshaller.getNearestSearchInfo(nearestRequest);
		System.out.println("nearest within " + nearestInfo.getMaxDistance().getValue() + " "
				+ nearestInfo.getMaxDistance().getUnit() + ", distances in " + nearestInfo.getReturnedDistanceUnit());

		// Geometry is set through the SearchNearestRequest parent; only the within-geometry
		// attribute name is specific to edges.
		SearchNearestEdgeRequest edgeRequest = new SearchNearestEdgeRequest();
		edgeRequest.setGeometry(here);
		edgeRequest.setReturnedWithinGeometryAttributeName("inside");
		System.out.println("nearest edge returns " + FeatureServiceUnmarshaller.getNearestEdgeSearchInfo(edgeRequest)
				.getReturnedWithinGeometryAttributeName());

		SearchWithinDistanceRequest distanceRequest = new SearchWithinDistanceRequest();
		distanceRequest.setGeometry(here);
		distanceRequest.setDistance(fiveKm);
		// One of the four Interaction values.
		distanceRequest.setInteraction(SearchWithinDistanceRequest.Interaction.INTERSECTS);
		DistanceSearchInfo distanceInfo = FeatureServiceUnmarshaller.getDistanceSearchInfo(distanceRequest);
		System.out.println("within distance " + distanceInfo.getDistance().getValue() + " "
				+ distanceInfo.getDistance().getUnit() + ", " + distanceInfo.getInteractionType());

		FeatureMetadata metadata = new FeatureMetadata(new AttributeDefinitionCollection(List.of(name, pt, id)));
		FeatureCollection features = new FeatureCollection(metadata);
		CoordSys wgs84 = new CoordSys("EPSG:4326");
		// Each row's values sit at the metadata's indices 0, 1, 2 (name, pt, id); the Nowhere row
		// has a null geometry.
		Object[][] rows = {{"New York", new Point(wgs84, -73.98, 40.75), 1}, {"Nowhere", null, 2},
				{"London", new Point(wgs84, -0.13, 51.51), 3}};
		for (Object[] row : rows) {
			Feature feature = new Feature(metadata);
			for (int i = 0; i < row.length; i++) {
				// Values are set by position, so each row must follow the metadata's attribute
				// order.
				feature.setValue(i, row[i]);
			}
			features.add(feature);
		}
		// pt names the geometry attribute at index 1; the source points are in EPSG:4326 while
		// EPSG:3857 is passed as the last argument.
		for (IFeature feature : FeatureServiceUtilities.createSearchNearestFeatureCollection(
				new FeatureCollectionCursor(features), "pt", null, new CoordSys("EPSG:3857"))) {
			// Four values are read per result, one more than the three attributes of the source
			// features.
			System.out.println("nearest feature " + feature.getValue(0) + " " + feature.getValue(1) + " "
					+ feature.getValue(2) + " " + feature.getValue(3));
		}
	}
}
