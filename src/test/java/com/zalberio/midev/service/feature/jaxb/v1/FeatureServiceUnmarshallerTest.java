/*
 * Checks how FeatureServiceUnmarshaller turns v1 search requests into internal search infos. Three
 * tests first try a request that is missing a required part and expect a FeatureRuntimeException,
 * then fill it in and compare the result field by field. The table test stores a TableDefinition
 * in the Repository so the request's table name can be opened. The other tests share helpers for
 * an EPSG:4326 point and a distance with its unit.
 */
package com.zalberio.midev.service.feature.jaxb.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.impl.AttributeDefinition;
import com.zalberio.midev.feature.service.DistanceSearchInfo;
import com.zalberio.midev.feature.service.InteractionType;
import com.zalberio.midev.feature.service.NearestEdgeSearchInfo;
import com.zalberio.midev.feature.service.NearestSearchInfo;
import com.zalberio.midev.feature.service.OrderBy;
import com.zalberio.midev.feature.service.TableSearchInfo;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.service.feature.v1.AttributeList;
import com.zalberio.midev.service.feature.v1.OrderByDirection;
import com.zalberio.midev.service.feature.v1.OrderByList;
import com.zalberio.midev.service.feature.v1.SearchNearestEdgeRequest;
import com.zalberio.midev.service.feature.v1.SearchNearestRequest;
import com.zalberio.midev.service.feature.v1.SearchWithinDistanceRequest;
import com.zalberio.midev.service.feature.v1.SearchWithinDistanceRequest.Interaction;
import com.zalberio.midev.service.feature.v1.SpatialSearchRequest;
import com.zalberio.midev.service.feature.ws.v1.FeatureRuntimeException;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.DistanceUnit;
import com.zalberio.midev.tabledepot.TableDefinition;
import com.zalberio.midev.unit.LinearUnit;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FeatureServiceUnmarshallerTest {
	@Test
	void tableSearchInfoHoldsTheRequestedListsAndOrder() throws Exception {
		// This single geometry attribute is what the search info reports as the geometry attribute
		// name when the request names none.
		IAttributeDefinition geom = new AttributeDefinition("geom", AttributeType.FEATURE_GEOMETRY, true, false, true);
		// Stored under the bare name, although the assertion further down expects the opened
		// table's path to be /Parks.
		Repository.store("Parks", new TableDefinition(List.of(geom), null, false, false));
		SpatialSearchRequest request = new SpatialSearchRequest();
		// A request with no table fails with code E022001. The code is read through
		// getEnvinsaException with a null locale, which selects the root Messages bundle.
		assertEquals("E022001", assertThrows(FeatureRuntimeException.class,
				() -> FeatureServiceUnmarshaller.getTableSearchInfo(request)).getEnvinsaException(null).getCode());

		Table table = new Table();
		table.setName("Parks");
		request.setTable(table);
		request.setAttributeList(new AttributeList());
		request.getAttributeList().getAttributeName().add("secret");
		// With exclude set to true, the names go to the not-return list and the return list stays
		// empty.
		request.getAttributeList().setExclude(true);
		request.setOrderByList(new OrderByList());
		request.getOrderByList().getOrderBy().add(orderBy("name", OrderByDirection.DESCENDING));
		// A null direction is expected to come back as ASCENDING.
		request.getOrderByList().getOrderBy().add(orderBy("pop", null));
		TableSearchInfo excluding = FeatureServiceUnmarshaller.getTableSearchInfo(request);
		assertEquals("/Parks", excluding.getTable().getPath());
		assertEquals(List.of("secret"), excluding.getNotReturnAttributeList());
		assertEquals(List.of(), excluding.getReturnAttributesList());
		assertEquals("geom", excluding.getGeometryAttributeName());
		List<String> order = new ArrayList<>();
		for (OrderBy orderBy : excluding.getOrderByList()) {
			order.add(orderBy.getAttributeName() + " " + orderBy.getDirection());
		}
		assertEquals(List.of("name DESCENDING", "pop ASCENDING"), order);

		// The same request is reused. Setting exclude to false moves the names to the return list,
		// and an explicit geometry attribute name replaces the one taken from the table.
		request.getAttributeList().setExclude(false);
		request.setGeometryAttributeName("centre");
		TableSearchInfo including = FeatureServiceUnmarshaller.getTableSearchInfo(request);
		assertEquals(List.of("secret"), including.getReturnAttributesList());
		assertEquals("centre", including.getGeometryAttributeName());
	}

	@Test
	void nearestSearchInfoTakesTheDistanceUnitFromTheRequestOrTheMaxDistance() {
		SearchNearestRequest request = new SearchNearestRequest();
		request.setGeometry(point());
		request.setMaxNumberOfCandidates(3);
		request.setReturnedDistanceAttributeName("distance");
		request.setReturnedTablePointAttributeName("tablePoint");
		request.setReturnedGeometryPointAttributeName("geometryPoint");
		// With neither a returned distance unit nor a max distance, there is no unit to report,
		// and the call fails with E022017.
		assertEquals("E022017", assertThrows(FeatureRuntimeException.class,
				() -> FeatureServiceUnmarshaller.getNearestSearchInfo(request)).getEnvinsaException(null).getCode());

		request.setMaxDistance(distance(5, DistanceUnit.KILOMETER));
		NearestSearchInfo info = FeatureServiceUnmarshaller.getNearestSearchInfo(request);
		// With no returned unit set, the unit comes from the max distance, so 5 KILOMETER gives
		// KILOMETER.
		assertEquals(LinearUnit.KILOMETER, info.getReturnedDistanceUnit());
		assertEquals(5, info.getMaxDistance().getValue());
		assertEquals(List.of(3, "distance", "tablePoint", "geometryPoint"), List.of(info.getMaxCandidates(),
				info.getReturnedDistanceAttributeName(), info.getReturnedTablePointAttributeName(),
				info.getReturnedGeometryPointAttributeName()));
		IPoint point = (IPoint) info.getGeometry();
		// The v1 point's pos list puts x first, so -73.98 becomes X and 40.75 becomes Y, and its
		// srsName names the coordinate system.
		assertEquals("EPSG:4326 -73.98 40.75", point.getCoordSys().getName() + " " + point.getX() + " " + point.getY());

		// An explicit returned unit takes precedence over the max distance's unit, giving MILE
		// although the max distance is in kilometers.
		request.setReturnedDistanceUnit(DistanceUnit.MILE);
		assertEquals(LinearUnit.MILE, FeatureServiceUnmarshaller.getNearestSearchInfo(request).getReturnedDistanceUnit());
	}

	@Test
	void nearestEdgeSearchInfoAddsTheWithinGeometryName() {
		SearchNearestEdgeRequest request = new SearchNearestEdgeRequest();
		request.setGeometry(point());
		request.setReturnedDistanceAttributeName("distance");
		request.setReturnedWithinGeometryAttributeName("inside");
		// The same rule as the nearest search applies: without a max distance or a returned unit,
		// the call throws.
		assertThrows(FeatureRuntimeException.class, () -> FeatureServiceUnmarshaller.getNearestEdgeSearchInfo(request));

		request.setMaxDistance(distance(2, DistanceUnit.FOOT));
		NearestEdgeSearchInfo info = FeatureServiceUnmarshaller.getNearestEdgeSearchInfo(request);
		assertEquals(LinearUnit.FOOT, info.getReturnedDistanceUnit());
		assertEquals("inside", info.getReturnedWithinGeometryAttributeName());
	}

	@Test
	void distanceSearchInfoMapsEachInteraction() {
		SearchWithinDistanceRequest request = new SearchWithinDistanceRequest();
		request.setGeometry(point());
		request.setDistance(distance(7, DistanceUnit.METER));
		request.setReturnedDistanceAttributeName("distance");
		// Each of these three interactions maps to the InteractionType of the same name.
		for (Interaction interaction : List.of(Interaction.ENVELOPES_INTERSECT, Interaction.INTERSECTS, Interaction.WITHIN)) {
			request.setInteraction(interaction);
			DistanceSearchInfo info = FeatureServiceUnmarshaller.getDistanceSearchInfo(request);
			assertEquals(InteractionType.valueOf(interaction.name()), info.getInteractionType());
			assertEquals(LinearUnit.METER, info.getDistance().getUnit());
			assertEquals("distance", info.getReturnedDistanceAttributeName());
		}
		assertEquals(-73.98, ((IPoint) FeatureServiceUnmarshaller.getDistanceSearchInfo(request).getGeometry()).getX());
		request.setInteraction(Interaction.CONTAINS);
		// CONTAINS has no mapping, so the call throws UnsupportedOperationException.
		assertThrows(UnsupportedOperationException.class, () -> FeatureServiceUnmarshaller.getDistanceSearchInfo(request));
	}

	/**
	 * Fully qualified because the v1 OrderBy clashes with the imported internal OrderBy.
	 */
	private static com.zalberio.midev.service.feature.v1.OrderBy orderBy(String name, OrderByDirection direction) {
		com.zalberio.midev.service.feature.v1.OrderBy orderBy = new com.zalberio.midev.service.feature.v1.OrderBy();
		orderBy.setAttributeName(name);
		orderBy.setOrderByDirection(direction);
		return orderBy;
	}

	/**
	 * Builds a point at x -73.98, y 40.75 in EPSG:4326, filling the live pos list because Point
	 * has no setter for it.
	 */
	private static Point point() {
		Point point = new Point();
		point.setSrsName("EPSG:4326");
		point.getPos().addAll(List.of(-73.98, 40.75));
		return point;
	}

	private static Distance distance(double value, DistanceUnit unit) {
		Distance distance = new Distance();
		distance.setValue(value);
		distance.setUom(unit);
		return distance;
	}
}
