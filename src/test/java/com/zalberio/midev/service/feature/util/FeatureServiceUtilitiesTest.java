/*
 * Exercises FeatureServiceUtilities against table definitions placed in the static Repository once
 * before any test runs. The shared Repository entries are what every describe call looks up. The
 * table descriptions are checked in two forms: the v1 TableMetadata object, and REST responses
 * rendered to JSON by the writer factories. The tests also cover batch describes that record one
 * error per failing name, and the mapping of exception kinds to service error codes. The last test
 * checks that createSearchNearestFeatureCollection splits a point attribute into x and y values,
 * optionally reprojected.
 */
package com.zalberio.midev.service.feature.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.data.FeatureDeleteException;
import com.zalberio.midev.data.FeatureInsertException;
import com.zalberio.midev.data.FeatureUpdateException;
import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.dp.tab.UnknownTABVersionException;
import com.zalberio.midev.dp.viewdatasource.ViewTableDefinition;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.PrimaryKeyMetadata.KeyType;
import com.zalberio.midev.feature.impl.AttributeDefinition;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureCollectionCursor;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.language.BoundParameter;
import com.zalberio.midev.raster.core.RasterMetadata;
import com.zalberio.midev.raster.mrr.BandInfo;
import com.zalberio.midev.raster.mrr.FieldInfo;
import com.zalberio.midev.raster.mrr.MRRRasterInfo;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import com.zalberio.midev.service.feature.DescribeNamedTablesRequest;
import com.zalberio.midev.service.feature.DescribeTablesResponse;
import com.zalberio.midev.service.feature.json.DescribeTableRequest;
import com.zalberio.midev.service.feature.json.DescribeTableResponse;
import com.zalberio.midev.service.feature.json.DescribeTableResponseWriterFactory;
import com.zalberio.midev.service.feature.json.DescribeTablesResponseWriterFactory;
import com.zalberio.midev.service.feature.v1.DeleteFeatureException;
import com.zalberio.midev.service.feature.v1.InsertFeatureException;
import com.zalberio.midev.service.feature.v1.UpdateFeatureException;
import com.zalberio.midev.service.feature.ws.v1.FeatureRuntimeException;
import com.zalberio.midev.service.feature.ws.v1.ServiceException;
import com.zalberio.midev.service.table.v1.TableMetadata;
import com.zalberio.midev.tabledepot.TableDefinition;
import com.zalberio.midev.tabledepot.UpdateableTableDefinition;
import com.zalberio.midev.util.AbstractMapInfoException;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeatureServiceUtilitiesTest {
	/**
	 * Used in both a table's key and the search-nearest metadata; the constructor's boolean flags
	 * are passed as they stand.
	 */
	private static final IAttributeDefinition ID = new AttributeDefinition("id", AttributeType.INT, false, true, true);
	private static final IAttributeDefinition NAME = new AttributeDefinition("name", AttributeType.STRING, true, false, false);
	private static final IAttributeDefinition PT = new AttributeDefinition("pt", AttributeType.FEATURE_GEOMETRY, true, false, true);

	/**
	 * Runs once, before all tests, and fills the shared static Repository. Cities is stored
	 * without a leading slash and Roads with one, yet both are described by bare names. Failures
	 * report paths such as '/Missing', so lookups resolve to slash-prefixed paths.
	 */
	@BeforeAll
	static void storeTables() {
		// The flags true, false, true surface in describeTableGivesV1Metadata as supportsInsert
		// true, supportsDelete false and supportsUpdate true.
		UpdateableTableDefinition cities = new UpdateableTableDefinition(List.of(ID, NAME, PT),
				new PrimaryKeyMetadata(KeyType.EXPLICIT, List.of(ID)), true, false, true);
		// This envelope reappears as [-10.0,-5.0,10.0,5.0] when the BigCities view is described.
		// Roads sets none, so its JSON has no "envelope" key at all.
		cities.setEnvelope("pt", new Envelope(-10, -5, 10, 5));
		Repository.store("Cities", cities);
		Repository.store("/Roads", new TableDefinition(List.of(NAME, PT), new PrimaryKeyMetadata(KeyType.NONE, List.of()),
				false, true));
		TableDefinition elevation = new TableDefinition(List.of(new AttributeDefinition("raster", AttributeType.RASTER,
				true, true, false)), new PrimaryKeyMetadata(KeyType.IMPLICIT, List.of()), false, false);
		// The first scale value 1000.123456 is written to JSON as 1000.1235, so it is rounded to
		// four decimals on output.
		elevation.setGeoHashIndexMetadata(new GeoHashIndexMetadata("hash", 6, 1000.123456, 50000));
		// Width 30, height 20 and the true flag come out as width, height and
		// supportsGridCellValue. The field and band lists map to nested "fields" and "bands"
		// arrays.
		elevation.setRasterMetadata(new RasterMetadata(30, 20, true, new MRRRasterInfo(List.of(
				new FieldInfo("height", "continuous", List.of(new BandInfo("b1", "data", "real", "m")))))));
		Repository.store("Elevation", elevation);
		// The query names Cities quoted and Elevation unquoted. Both show up in referencedTables
		// in that order, and the view is described with Cities' attributes, envelope and update
		// support.
		Repository.store("BigCities", new ViewTableDefinition("select c.name from \"Cities\" c join Elevation e on c.id = e.id",
				List.of(new BoundParameter("minId", AttributeType.INT))));
		// References a table that was never stored, so describing this view fails on the base
		// table lookup.
		Repository.store("Orphan", new ViewTableDefinition("SELECT * FROM Nothing", List.of()));
	}

	@Test
	void describeTableGivesV1Metadata() throws Exception {
		TableMetadata cities = describeV1("Cities");
		List<String> attributes = new ArrayList<>();
		// The v1 form reports the geometry attribute as GEOMETRY, while the REST JSON keeps
		// FEATURE_GEOMETRY.
		cities.getAttributeDefinitionList().getAttributeDefinition().forEach(a -> attributes.add(a.getName() + " " + a.getDataType()));
		assertEquals(List.of("id INT", "name STRING", "pt GEOMETRY"), attributes);
		assertTrue(cities.isSupportsInsert());
		assertFalse(cities.isSupportsDelete());
		// Compared against Boolean true because isSupportsUpdate can return null, as it does for
		// Roads below.
		assertEquals(true, cities.isSupportsUpdate());
		assertEquals("EXPLICIT [id]", cities.getKeyType() + " " + cities.getKeyAttributeName());

		TableMetadata roads = describeV1("Roads");
		// Roads is a plain TableDefinition, which has no update flag, so the value is absent
		// rather than false.
		assertNull(roads.isSupportsUpdate());
		assertEquals("NONE []", roads.getKeyType() + " " + roads.getKeyAttributeName());
	}

	@Test
	void describeTableRestWritesTableJson() throws Exception {
		String roads = describeJson("Roads");
		// Roads' two flags false, true become supportsInsert false and supportsDelete true, and
		// its key type NONE follows directly.
		assertTrue(roads.contains("\"TableMetadata\":{\"supportsInsert\":false,\"supportsDelete\":true,\"KeyDefinition\":"
				+ "{\"type\":\"NONE\""), roads);
		assertFalse(roads.contains("envelope"), roads);

		String elevation = describeJson("Elevation");
		assertTrue(elevation.contains("\"geohashIndexMetadata\":{\"attributeName\":\"hash\",\"precision\":6,"
				+ "\"scale\":[1000.1235,50000.0]}"), elevation);
		assertTrue(elevation.contains("\"rasterMetadata\":{\"width\":30,\"height\":20,\"supportsGridCellValue\":true,"
				+ "\"fields\":[{\"name\":\"height\",\"type\":\"continuous\",\"bands\":[{\"name\":\"b1\",\"type\":\"data\","
				+ "\"dataType\":\"real\",\"mapInfoUnits\":\"m\"}]}]}"), elevation);
	}

	@Test
	void describeTableRestOfViewGivesBaseMetadataAndReferencedTables() throws Exception {
		String view = describeJson("BigCities");
		assertTrue(view.startsWith("{\"attributes\":[{\"name\":\"id\",\"type\":\"INT\"},{\"name\":\"name\",\"type\":\"STRING\"},"
				+ "{\"name\":\"pt\",\"type\":\"FEATURE_GEOMETRY\"}],\"envelope\":[-10.0,-5.0,10.0,5.0]"), view);
		assertTrue(view.contains("\"supportsUpdate\":true"), view);
		assertTrue(view.endsWith("\"boundParameters\":[{\"name\":\"minId\",\"type\":\"INT\"}],"
				+ "\"referencedTables\":[\"Cities\",\"Elevation\"]}}"), view);
	}

	@Test
	void describeTablesRecordsAnErrorPerFailingName() throws Exception {
		DescribeNamedTablesRequest request = new DescribeNamedTablesRequest();
		// One name resolves and one does not; the call still returns, with one response per name
		// in request order.
		request.setNamedTables(List.of("Roads", "Missing"));
		List<DescribeTablesResponse> responses = FeatureServiceUtilities.describeTables(request).getDescribeTablesResponse();
		assertEquals(2, responses.size());
		assertNull(responses.get(0).getErrorMessage());
		assertEquals("No resource exists at '/Missing'.", responses.get(1).getErrorMessage());

		StringWriter json = new StringWriter();
		// The request is described a second time here so the whole batch result can be written as
		// JSON. The failing entry carries only its name and errorMessage.
		DescribeTablesResponseWriterFactory.createWriter(json).writeDescribeTables(FeatureServiceUtilities.describeTables(request));
		assertValidJson(json.toString());
		assertTrue(json.toString().endsWith("{\"name\":\"Missing\",\"errorMessage\":\"No resource exists at '/Missing'.\"}]}"));

		// An empty name list is refused outright, not answered with an empty batch.
		request.setNamedTables(List.of());
		FeatureRuntimeException empty = assertThrows(FeatureRuntimeException.class, () -> FeatureServiceUtilities.describeTables(request));
		assertEquals("E022021", empty.getEnvinsaException(null).getCode());
	}

	@Test
	void missingTablesAndWrongTypesAreRefused() throws Exception {
		// On the v1 path a missing table becomes a ServiceException with code E024001. Its fault
		// message is the lookup message prefixed with "The request failed: ".
		ServiceException missing = assertThrows(ServiceException.class, () -> describeV1("Nowhere"));
		assertEquals("E024001", missing.getFaultInfo().getCode());
		assertEquals("The request failed: No resource exists at '/Nowhere'.", missing.getFaultInfo().getMessage());
		// On the REST path the exception message is the bare lookup message, and it names the
		// missing base table of the view, not the view itself.
		ServiceException missingBase = assertThrows(ServiceException.class, () -> describeJson("Orphan"));
		assertEquals("No resource exists at '/Nothing'.", missingBase.getMessage());
		// Cities exists but is not a ViewTableDefinition, so asking for it as that class is
		// refused.
		assertThrows(IllegalArgumentException.class, () -> FeatureServiceUtilities.getResource("Cities", ViewTableDefinition.class));
		// The v1 attribute list builder takes no raster attributes.
		assertEquals("E023006", assertThrows(ServiceException.class, () -> describeV1("Elevation")).getFaultInfo().getCode());
	}

	@Test
	void rasterInfoOfAnotherTypeIsRefused() {
		// Raster info given as a String rather than an MRRRasterInfo cannot be written.
		assertThrows(UnsupportedOperationException.class, () -> DescribeTableResponseWriterFactory.createWriter(new StringWriter())
				.writeDescribeTableAsObject(new TableDefinition(List.of(), null, false, false), null,
						new RasterMetadata(1, 1, false, "tiff"), null));
	}

	@Test
	void wrapExceptionMapsEachKindToItsCode() {
		// The TAB version error sits two causes deep and is still found. Its message joins the
		// service text with the cause's own message, here for version 1200.
		MapInfoDeveloperException tab = FeatureServiceUtilities.wrapException(
				new IllegalStateException(new RuntimeException(new UnknownTABVersionException(1200))), null);
		assertEquals("E023017: TAB version 1200 is not supported: Unknown TAB version: 1200", tab.getCode() + ": " + tab.getMessage());
		// An anonymous subclass stands for any AbstractMapInfoException.
		// UnsupportedCharsetException is an IllegalArgumentException in the JDK, which fits all
		// three mapping to E024001.
		assertEquals("E024001", wrap(new AbstractMapInfoException("x") { }));
		assertEquals("E024001", wrap(new UnsupportedCharsetException("x-none")));
		assertEquals("E024001", wrap(new IllegalArgumentException("x")));
		// E023006 is the same code that the v1 describe of Elevation yields.
		assertEquals("E023006", wrap(new UnsupportedOperationException("x")));
		assertEquals("E029001", wrap(new IOException("x")));
		// A FeatureRuntimeException keeps the code it was created with.
		assertEquals("E022017", wrap(new FeatureRuntimeException("E022017")));

		// Insert failures keep their key values converted to strings, so 7L becomes "7".
		InsertFeatureException insert = (InsertFeatureException) FeatureServiceUtilities.wrapException(
				new FeatureInsertException("x", List.of(7L, "k2")), null);
		assertEquals(List.of("7", "k2"), insert.getKey());
		assertEquals(3, ((UpdateFeatureException) FeatureServiceUtilities.wrapException(
				new FeatureUpdateException("x", 3), null)).getSuccessfulUpdates());
		assertEquals(4, ((DeleteFeatureException) FeatureServiceUtilities.wrapException(
				new FeatureDeleteException("x", 4), null)).getSuccessfulDeletes());
	}

	@Test
	void searchNearestCollectionSplitsAndConvertsPoints() {
		// Attribute order is name, pt, id. In the result the point becomes two values at indexes 1
		// and 2, which pushes id to index 3.
		FeatureMetadata metadata = new FeatureMetadata(new AttributeDefinitionCollection(List.of(NAME, PT, ID)));
		FeatureCollection features = new FeatureCollection(metadata);
		// Longitude -73.98, latitude 40.75 in EPSG:4326. Projected to Web Mercator this gives x =
		// 6378137 × (-73.98 × π/180) ≈ -8235400, inside the asserted -8235500 ± 200. The y value
		// lands near 4975300.
		Point newYork = new Point(new CoordSys("EPSG:4326"), -73.98, 40.75);
		// The second row has a null point, which must yield null pt_x and pt_y rather than a
		// failure.
		for (Object[] row : new Object[][] {{"New York", newYork, 1}, {"Nowhere", null, 2}}) {
			Feature feature = new Feature(metadata);
			for (int i = 0; i < row.length; i++) {
				// Values are set by position, so each row follows the metadata order name, pt, id.
				feature.setValue(i, row[i]);
			}
			features.add(feature);
		}
		List<IFeature> result = new ArrayList<>();
		// Passes "pt" as the second argument with an EPSG:3857 target. The call further down
		// passes it as the third argument with no target.
		FeatureServiceUtilities.createSearchNearestFeatureCollection(new FeatureCollectionCursor(features), "pt", null,
				new CoordSys("EPSG:3857")).forEach(result::add);
		assertEquals(-8235500, (Double) result.get(0).getValue(1), 200);
		assertEquals(4975300, (Double) result.get(0).getValue(2), 300);
		assertEquals(List.of("New York", 1), List.of(result.get(0).getValue(0), result.get(0).getValue(3)));
		assertTrue(result.get(1).isNull("pt_x") && result.get(1).isNull("pt_y"));
		assertEquals(2, result.get(1).getValue(3));

		// With no target coordinate system, the longitude and latitude are copied through
		// unchanged.
		IFeature unconverted = FeatureServiceUtilities.createSearchNearestFeatureCollection(
				new FeatureCollectionCursor(features), null, "pt", null).iterator().next();
		assertEquals(List.of(-73.98, 40.75), List.of(unconverted.getValue(1), unconverted.getValue(2)));
	}

	/**
	 * Returns just the mapped code, so the assertions above read as one line per exception kind.
	 */
	private static String wrap(Exception exception) {
		return FeatureServiceUtilities.wrapException(exception, null).getCode();
	}

	/**
	 * Fully qualified because the REST DescribeTableRequest from the json package is the imported
	 * one.
	 */
	private static TableMetadata describeV1(String table) throws ServiceException {
		com.zalberio.midev.service.feature.v1.DescribeTableRequest request = new com.zalberio.midev.service.feature.v1.DescribeTableRequest();
		request.setTable(table);
		return FeatureServiceUtilities.describeTable(request).getTableMetaData();
	}

	/**
	 * Runs the REST describe, then writes the table, geohash, raster and view parts of the
	 * response through the JSON writer. The output is checked for syntax and returned for
	 * substring assertions.
	 */
	private static String describeJson(String table) throws Exception {
		DescribeTableRequest request = new DescribeTableRequest();
		request.setTableName(table);
		DescribeTableResponse response = FeatureServiceUtilities.describeTableRest(request);
		StringWriter json = new StringWriter();
		DescribeTableResponseWriterFactory.createWriter(json).writeDescribeTableAsObject(response.getTableMetaData(),
				response.getGeoHashIndexMetadata(), response.getRasterMetadata(), response.getViewTableMetadata());
		assertValidJson(json.toString());
		return json.toString();
	}

	/**
	 * Checks syntax only, not structure or values. The parser is closed by try-with-resources even
	 * when it throws.
	 */
	private static void assertValidJson(String json) throws IOException {
		try (JsonParser parser = new JsonFactory().createParser(json)) {
			while (parser.nextToken() != null) {
				// reading every token fails on invalid JSON
			}
		}
	}
}
