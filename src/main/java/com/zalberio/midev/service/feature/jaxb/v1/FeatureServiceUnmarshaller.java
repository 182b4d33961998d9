/*
 * Converts JAXB v1 feature-service request objects into the internal search-info objects that
 * feature searches consume. getTableSearchInfo builds a TableSearchInfo from a spatial request's
 * table, attribute list, order-by list and geometry attribute name, and uses unmarshal for the
 * order-by entries. The nearest, nearest-edge and within-distance converters turn the request
 * geometry and lengths into internal values through GeometryUnmarshaller and UnitUnmarshaller. The
 * class holds no state, and its private constructor leaves only the static methods for use.
 */
package com.zalberio.midev.service.feature.jaxb.v1;

import com.zalberio.geometry.jaxb.GeometryUnmarshaller;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.service.DistanceSearchInfo;
import com.zalberio.midev.feature.service.InteractionType;
import com.zalberio.midev.feature.service.NearestEdgeSearchInfo;
import com.zalberio.midev.feature.service.NearestSearchInfo;
import com.zalberio.midev.feature.service.OrderBy;
import com.zalberio.midev.feature.service.TableSearchInfo;
import com.zalberio.midev.service.feature.v1.AttributeList;
import com.zalberio.midev.service.feature.v1.SearchNearestEdgeRequest;
import com.zalberio.midev.service.feature.v1.SearchNearestRequest;
import com.zalberio.midev.service.feature.v1.SearchWithinDistanceRequest;
import com.zalberio.midev.service.feature.v1.SpatialSearchRequest;
import com.zalberio.midev.service.feature.ws.v1.FeatureRuntimeException;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.unit.jaxb.UnitUnmarshaller;
import com.zalberio.midev.table.jaxb.v1.TableUnmarshaller;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.util.OrderByDirection;

import java.util.ArrayList;
import java.util.List;

public class FeatureServiceUnmarshaller {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private FeatureServiceUnmarshaller() {
	}

	/**
	 * @param orderbyList
	 * @return List of OrderBy object
	 * @throws Exception
	 */
	public static List<OrderBy> unmarshal(List<com.zalberio.midev.service.feature.v1.OrderBy> orderbyList) throws Exception {
		List<OrderBy> orderBys = new ArrayList<OrderBy>();
		OrderByDirection orderByDirection = null;
		// orderbyList must not be null, or the loop throws NullPointerException; the output keeps
		// the input order.
		for (com.zalberio.midev.service.feature.v1.OrderBy orderby : orderbyList) {
			// Only DESCENDING maps to descending, and any other direction, null included, becomes
			// ASCENDING; for example (name, DESCENDING) and (pop, null) become [name DESC, pop
			// ASC].
			orderByDirection = com.zalberio.midev.service.feature.v1.OrderByDirection.DESCENDING.equals(orderby.getOrderByDirection()) ? OrderByDirection.DESCENDING
					: OrderByDirection.ASCENDING;
			orderBys.add(new OrderBy(orderby.getAttributeName(), orderByDirection));
		}
		return orderBys;
	}
	/**
	 * @param request
	 * @return Table search info
	 * @throws Exception
	 */
	public static TableSearchInfo getTableSearchInfo(SpatialSearchRequest request) throws Exception {
		Table requestTable = request.getTable();

		// A request with no table fails with a FeatureRuntimeException code before anything is
		// unmarshalled.
		if (requestTable == null) {
			throw new FeatureRuntimeException("E022001");
		}
		// Unmarshall table
		ITable table = TableUnmarshaller.unmarshal(requestTable);
		TableSearchInfo tableInfo = new TableSearchInfo(table);

		AttributeList attribList = request.getAttributeList();
		// An absent or empty attribute list leaves both attribute lists as the new TableSearchInfo
		// created them.
		if (attribList!= null && (!attribList.getAttributeName().isEmpty())) {
			// The exclude flag decides which list receives the names: the not-returned list when
			// true, the returned list otherwise.
			if (attribList.isExclude()) {
				tableInfo.getNotReturnAttributeList().addAll(attribList.getAttributeName());
			} else {
				tableInfo.getReturnAttributesList().addAll(attribList.getAttributeName());
			}
		}
		// Order-by entries are converted and appended only when the request has a non-empty
		// order-by list.
		if (request.getOrderByList() != null && (!request.getOrderByList().getOrderBy().isEmpty())) {
			tableInfo.getOrderByList().addAll(unmarshal(request.getOrderByList().getOrderBy()));
		}
		// The geometry attribute name is set only when given, so TableSearchInfo otherwise keeps
		// its own value.
		if (request.getGeometryAttributeName() != null) {
			tableInfo.setGeometryAttributeName(request.getGeometryAttributeName());
		}


		return tableInfo;

	}


	/**
	 * @param request
	 * @return NearestSearchInfo
	 */
	public static NearestSearchInfo getNearestSearchInfo(SearchNearestRequest request){
		NearestSearchInfo nearestInfo = new NearestSearchInfo(GeometryUnmarshaller.unmarshal(request.getGeometry()));
		nearestInfo.setMaxCandidates(request.getMaxNumberOfCandidates());
		Length length = UnitUnmarshaller.unmarshal(request.getMaxDistance());
		nearestInfo.setMaxDistance(length);
		String distanceName = request.getReturnedDistanceAttributeName();
		nearestInfo.setReturnedDistanceAttributeName(distanceName);
		com.zalberio.midev.service.units.v1.DistanceUnit distanceUnit = request.getReturnedDistanceUnit();
		// If a distance attribute is requested without a unit, the max distance's unit is used;
		// for example, a max distance of 5 km gives distances in km. If there is also no max
		// distance, the request fails with E022017. In every other case the request's unit,
		// possibly null, goes through UnitUnmarshaller.
		if (distanceName != null && distanceUnit == null) {
			if (length != null) {
				nearestInfo.setReturnedDistanceUnit(length.getUnit());
			} else {
				throw new FeatureRuntimeException("E022017");
			}
		} else {
			nearestInfo.setReturnedDistanceUnit(UnitUnmarshaller.unmarshal(distanceUnit));
		}
		nearestInfo.setReturnedTablePointAttributeName(request.getReturnedTablePointAttributeName());
		nearestInfo.setReturnedGeometryPointAttributeName(request.getReturnedGeometryPointAttributeName());
		return nearestInfo;
	}



	/**
	 * @param request
	 * @return NearestEdgeSearchInfo
	 */
	public static NearestEdgeSearchInfo getNearestEdgeSearchInfo(SearchNearestEdgeRequest request){
		// Fills the same fields as getNearestSearchInfo, in the same way, and also the returned
		// within-geometry attribute name.
		NearestEdgeSearchInfo nearestInfo = new NearestEdgeSearchInfo(GeometryUnmarshaller.unmarshal(request.getGeometry()));
		nearestInfo.setMaxCandidates(request.getMaxNumberOfCandidates());
		Length length =UnitUnmarshaller.unmarshal(request.getMaxDistance());
		nearestInfo.setMaxDistance(length);
		String distanceName = request.getReturnedDistanceAttributeName();
		nearestInfo.setReturnedDistanceAttributeName(distanceName);
		com.zalberio.midev.service.units.v1.DistanceUnit distanceUnit = request.getReturnedDistanceUnit();
		// Same unit rule as in getNearestSearchInfo: with a distance name but no unit, the max
		// distance's unit is used, or E022017 is thrown.
		if (distanceName != null && distanceUnit == null) {
			if (length != null) {
				nearestInfo.setReturnedDistanceUnit(length.getUnit());
			} else {
				throw new FeatureRuntimeException("E022017");
			}
		} else {
			nearestInfo.setReturnedDistanceUnit(UnitUnmarshaller.unmarshal(distanceUnit));
		}
		nearestInfo.setReturnedTablePointAttributeName(request.getReturnedTablePointAttributeName());
		nearestInfo.setReturnedGeometryPointAttributeName(request.getReturnedGeometryPointAttributeName());
		nearestInfo.setReturnedWithinGeometryAttributeName(request.getReturnedWithinGeometryAttributeName());

		return nearestInfo;
	}

	/**
	 * @param request
	 * @return DistanceSearchInfo
	 */
	public static DistanceSearchInfo getDistanceSearchInfo(SearchWithinDistanceRequest request) {

		InteractionType type;
		// Maps each request interaction to the internal InteractionType of the same name. Any
		// other constant throws UnsupportedOperationException naming it, and a null interaction
		// makes the switch throw NullPointerException.
		switch (request.getInteraction()) {
		case ENVELOPES_INTERSECT:
			type = InteractionType.ENVELOPES_INTERSECT;
			break;
		case INTERSECTS:
			type = InteractionType.INTERSECTS;
			break;
		case WITHIN:
			type = InteractionType.WITHIN;
			break;
		default:
			throw new UnsupportedOperationException("Unknown InteractionType: " + request.getInteraction());
		}
		// The constructor's arguments are geometry, distance, interaction type and returned
		// distance attribute name, in that order.
		return new DistanceSearchInfo(
				GeometryUnmarshaller.unmarshal(request.getGeometry()),
				UnitUnmarshaller.unmarshal(request.getDistance()),
				type,
				request.getReturnedDistanceAttributeName());
	}
}
