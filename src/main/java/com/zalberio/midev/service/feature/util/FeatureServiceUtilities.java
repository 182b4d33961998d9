/*
 * Static helpers for the feature service that load repository tables, build table descriptions in
 * two response forms, turn any failure into a MapInfoDeveloperException, and reshape
 * search-nearest cursors. describeTable and describeTableRest both fetch the table through
 * getResource and read its metadata; on any exception they pass it through wrapException and
 * rethrow it as a ServiceException. describeTables calls describeTableRest once per name, so a
 * failing name only records an error message for its own entry.
 * createSearchNearestFeatureCollection first builds a widened schema with
 * createAttributeDefinitions, then copies every cursor row into it, splitting point attributes
 * into x and y doubles.
 */
package com.zalberio.midev.service.feature.util;

import com.zalberio.midev.common.EnvinsaRuntimeException;
import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.data.FeatureDeleteException;
import com.zalberio.midev.data.FeatureInsertException;
import com.zalberio.midev.data.FeatureUpdateException;
import com.zalberio.midev.data.GeoHashIndexMetadata;
import com.zalberio.midev.data.ICursor;
import com.zalberio.midev.data.IRasterTableMetadata;
import com.zalberio.midev.data.ISpatialIndexMetadata;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.data.ITableMetadata;
import com.zalberio.midev.dp.tab.UnknownTABVersionException;
import com.zalberio.midev.dp.viewdatasource.ViewTableDefinition;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.impl.AttributeDefinitionFactory;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.feature.service.FeatureServiceOperations;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.feature.util.FeatureUtilities;
import com.zalberio.midev.geometry.GeometryUtilities;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.language.BoundParameter;
import com.zalberio.midev.language.misql.TableSpecification;
import com.zalberio.midev.language.misql.TableSpecificationList;
import com.zalberio.midev.language.misql.parser.MISqlParser;
import com.zalberio.midev.raster.core.IRasterMetadata;
import com.zalberio.midev.repository.JCRUtilities;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import com.zalberio.midev.service.feature.DescribeNamedTablesRequest;
import com.zalberio.midev.service.feature.DescribeNamedTablesResponse;
import com.zalberio.midev.service.feature.DescribeTableResponse;
import com.zalberio.midev.service.feature.DescribeTablesResponse;
import com.zalberio.midev.service.feature.json.ViewTableMetadata;
import com.zalberio.midev.service.feature.v1.DeleteFeatureException;
import com.zalberio.midev.service.feature.v1.DescribeTableRequest;
import com.zalberio.midev.service.feature.v1.InsertFeatureException;
import com.zalberio.midev.service.feature.v1.UpdateFeatureException;
import com.zalberio.midev.service.feature.ws.v1.FeatureRuntimeException;
import com.zalberio.midev.service.feature.ws.v1.ServiceException;
import com.zalberio.midev.service.table.v1.TableMetadata;
import com.zalberio.midev.table.jaxb.v1.TableMetadataMarshaller;
import com.zalberio.midev.tabledepot.TableDepot;
import com.zalberio.midev.util.AbstractMapInfoException;
import com.zalberio.midev.util.AbstractMapInfoRuntimeException;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * This class contains static utility methods for the feature service.
 */
public final class FeatureServiceUtilities {
	// private constructor to prevent instantiation
	private FeatureServiceUtilities() {
	}

	/**
	 * Describes a table and returns a DescribeTableResponse object
	 * containing the table's metadata.
	 * @param request the request object.
	 * @return a DescribeTableResponse object containing the table's metadata.
	 * @throws ServiceException when a problem occurs.
	 */
	public static DescribeTableResponse describeTable(DescribeTableRequest request) throws ServiceException {
		try {
			// getResource rejects a resource that is not an ITable with an
			// IllegalArgumentException, which the catch below hands to wrapException like any
			// other failure.
			ITable table = getResource(request.getTable(), ITable.class);
			ITableMetadata iTableMetadata = table.getMetadata();
			// The marshaller converts the internal metadata into the TableMetadata type that this
			// response form carries.
			TableMetadata md = TableMetadataMarshaller.marshalTableMetadata(iTableMetadata);
			DescribeTableResponse response = new DescribeTableResponse(md);
			return response;
		} catch (final Exception originalException) {
			// Catching Exception sends repository, type-check and marshalling failures down one
			// path; the request's locale is passed on to the conversion.
			MapInfoDeveloperException wrappedException = wrapException(originalException, request.getLocale());
			// The ServiceException carries the original message, the converted developer exception
			// and the original exception as its cause.
			throw new ServiceException(originalException.getMessage(), wrappedException, originalException);
		}
	}

	/**
	 * A REST variant of the describeTable method.
	 * Describes a table and returns a REST DescribeTableResponse object
	 * containing the table's metadata.
	 * @param request the request object.
	 * @return a REST DescribeTableResponse object containing the table's metadata.
	 * @throws ServiceException when a problem occurs.
	 */
	public static com.zalberio.midev.service.feature.json.DescribeTableResponse describeTableRest(
			com.zalberio.midev.service.feature.json.DescribeTableRequest request) throws ServiceException {
		try {
			ITable table = getResource(request.getTableName(), ITable.class);
			ITableMetadata iTableMetadata = table.getMetadata();
			com.zalberio.midev.service.feature.json.DescribeTableResponse response
					= new com.zalberio.midev.service.feature.json.DescribeTableResponse(iTableMetadata);

			// Geo-hash index and raster details come from the base table's metadata, while view
			// details are read from the named table itself.
			ITableMetadata baseTableMetadata = table.getBaseTable().getMetadata();
			// Each of these helpers returns null when the metadata lacks that capability, so the
			// matching response field stays null for such tables.
			response.setGeoHashIndexMetadata(getGeoHashIndexMetadata(baseTableMetadata));
			response.setRasterMetadata(getRasterMetadata(baseTableMetadata));
			response.setViewTableMetadata(getViewTableMetadata(table));

			return response;
		} catch (final Exception originalException) {
			MapInfoDeveloperException wrappedException = wrapException(originalException, request.getLocale());
			throw new ServiceException(originalException.getMessage(), wrappedException, originalException);
		}
	}

	/**
	 * Describes several named tables in one call and collects one entry per name, holding either a
	 * description or an error message.
	 */
	public static DescribeNamedTablesResponse describeTables(DescribeNamedTablesRequest request) throws ServiceException {
		DescribeNamedTablesResponse response = new DescribeNamedTablesResponse();
		// A null or empty name list is rejected before the try block, so this
		// FeatureRuntimeException reaches the caller as it is, not wrapped in a ServiceException.
		if (request.getNamedTables() == null || request.getNamedTables().isEmpty()) {
			throw new FeatureRuntimeException("E022021");
		}
		try {
			List<String> namedTables = request.getNamedTables();
			// Entries keep the input order and there is one per name, so a repeated name is
			// described twice.
			List<DescribeTablesResponse> describeTablesResponseList = new ArrayList<>(namedTables.size());
			for (String namedTable : namedTables) {
				DescribeTablesResponse describeTablesResponse = new DescribeTablesResponse();
				describeTablesResponse.setName(namedTable);
				try {
					com.zalberio.midev.service.feature.json.DescribeTableRequest describeTableRequest = new com.zalberio.midev.service.feature.json.DescribeTableRequest();
					// Only the table name is set on the inner request; the outer request's locale
					// is not copied onto it.
					describeTableRequest.setTableName(namedTable);
					com.zalberio.midev.service.feature.json.DescribeTableResponse describeTableResponse = describeTableRest(
							describeTableRequest);
					describeTablesResponse.setDescribeTableResponse(describeTableResponse);
					describeTablesResponseList.add(describeTablesResponse);
				} catch (ServiceException serviceException) {
					describeTablesResponse.setErrorMessage(serviceException.getMessage());
					describeTablesResponseList.add(describeTablesResponse);
				}
			}
			response.setDescribeTablesResponse(describeTablesResponseList);
			return response;
		} catch (final Exception originalException) {
			MapInfoDeveloperException wrappedException = wrapException(originalException, request.getLocale());
			throw new ServiceException(originalException.getMessage(), wrappedException, originalException);
		}
	}

	/**
	 * Gets a resource from the repository. The resource may be of any type so long as a valid path and type are provided.
	 * @param path the path to the resource.
	 * @param resourceType the type of the resource.
	 * @param <T> the type of the resource.
	 * @return an instance of the resource.
	 * @throws Exception if something went wrong.
	 *
	 */
	public static <T> T getResource(String path, Class<T> resourceType) throws Exception {
		// The session is closed by try-with-resources on every exit, including the type-mismatch
		// throw; the path is made absolute and a new TableDepot is passed on each call.
		try (Session session = Repository.login()) {
			Resource resource = session.getResource(JCRUtilities.getAbsolutePath(path), new TableDepot());
			// The message names the resource's actual path and class beside the requested type.
			if (!resourceType.isInstance(resource)) {
				throw new IllegalArgumentException("The type for '" + resource.getPath() + "' ("
						+ resource.getClass().getSimpleName() + ") is not a valid "
						+ resourceType.getSimpleName() + " type.");
			}
			// This unchecked cast is guarded by the isInstance check above.
			return (T) resource;
		}

	}

	/**
	 * Wraps an Exception into a MapInfoDeveloperException.
	 * @param ex an Exception.
	 * @param locale the locale.
	 * @return the MapInfoDeveloperException.
	 */
	public static MapInfoDeveloperException wrapException(Exception ex, String locale) {
		// The first matching branch wins, so the order of the checks decides which code and
		// exception type a caller receives.
		MapInfoDeveloperException envinsaException = null;
		// The root-cause test runs before the direct type tests, so an UnknownTABVersionException
		// nested under any wrapper takes priority over the outer exception's own type.
		if (ExceptionUtils.getRootCause(ex) instanceof UnknownTABVersionException) {
			UnknownTABVersionException rootCause = (UnknownTABVersionException) ExceptionUtils.getRootCause(ex);
			// The TAB exception's message and version are passed as arguments for the error text.
			envinsaException = new FeatureRuntimeException("E023017", rootCause, rootCause.getMessage(),
					rootCause.getVersion()).getEnvinsaException(locale);
		} else if (ex instanceof FeatureInsertException) {
			// Insert failures keep the keys of the rows that did succeed, converted to strings, so
			// the caller learns how far the insert got.
			final InsertFeatureException errorException = new InsertFeatureException();
			errorException.getKey().addAll(FeatureServiceOperations
					.toStringKeys(((FeatureInsertException) ex).getSuccessfulKeys()));
			envinsaException = errorException;
		} else if (ex instanceof FeatureUpdateException) {
			final UpdateFeatureException updateException = new UpdateFeatureException();
			// Update and delete failures likewise carry their successful updates or deletes onto
			// the returned exception.
			updateException.setSuccessfulUpdates(((FeatureUpdateException) ex).getSuccessfulUpdates());
			envinsaException = updateException;
		} else if (ex instanceof FeatureDeleteException) {
			final DeleteFeatureException deleteException = new DeleteFeatureException();
			deleteException.setSuccessfulDeletes(((FeatureDeleteException) ex).getSuccessfulDeletes());
			envinsaException = deleteException;
		} else if (ex instanceof EnvinsaRuntimeException) {
			// These exceptions convert themselves for the given locale.
			envinsaException = ((EnvinsaRuntimeException) ex).getEnvinsaException(locale);
		} else if (ex instanceof AbstractMapInfoRuntimeException || ex instanceof AbstractMapInfoException) {
			envinsaException = new FeatureRuntimeException("E024001", ex, ex.getMessage())
					.getEnvinsaException(locale);
		} else if (ex.getClass().getName().startsWith("com.zalberio.midev")) {
			envinsaException = new FeatureRuntimeException("E024001", ex, ex.getMessage())
					.getEnvinsaException(locale);
		} else if (ex instanceof UnsupportedCharsetException) {
			envinsaException = new FeatureRuntimeException("E024001", ex, ex.getMessage())
					.getEnvinsaException(locale);
		} else if (ex instanceof IllegalArgumentException) {
			envinsaException = new FeatureRuntimeException("E024001", ex, ex.getMessage())
					.getEnvinsaException(locale);
		} else if (ex instanceof UnsupportedOperationException) {
			// Unsupported operations get their own code instead of the general one used above.
			envinsaException = new FeatureRuntimeException("E023006", ex, ex.getMessage())
					.getEnvinsaException(locale);
		} else {
			// Everything unmatched, such as a NullPointerException from the JDK, falls through to
			// this last code.
			envinsaException = new FeatureRuntimeException("E029001", ex, ex.getMessage())
					.getEnvinsaException(locale);
		}
		return envinsaException;
	}

	/**
	 * Returns the geo-hash index metadata only when the metadata implements ISpatialIndexMetadata,
	 * and null otherwise.
	 */
	private static GeoHashIndexMetadata getGeoHashIndexMetadata(ITableMetadata iTableMetadata) {
		if (iTableMetadata instanceof ISpatialIndexMetadata) {
			ISpatialIndexMetadata indexMetadata = (ISpatialIndexMetadata) iTableMetadata;
			return indexMetadata.getGeoHashIndexMetadata();
		}
		return null;
	}

	/**
	 * Returns raster metadata only for IRasterTableMetadata, and null otherwise.
	 */
	private static IRasterMetadata getRasterMetadata(ITableMetadata iTableMetadata) {
		if (iTableMetadata instanceof IRasterTableMetadata) {
			return ((IRasterTableMetadata) iTableMetadata).getRasterMetadata();
		}
		return null;
	}

	/**
	 * Only tables defined by a ViewTableDefinition get view metadata, built from the view's bound
	 * parameters and the table names in its SQL's FROM clause; other tables yield null.
	 */
	private static ViewTableMetadata getViewTableMetadata(ITable table) {
		ViewTableMetadata viewTableMetadata = null;
		if (table.getDefinition() instanceof ViewTableDefinition) {
			ViewTableDefinition viewTableDefinition = (ViewTableDefinition) table.getDefinition();
			List<BoundParameter> boundParameters = viewTableDefinition.getParameters();
			// The view SQL is parsed again on every describe call, and each FROM-clause table
			// specification adds its table name in order.
			MISqlParser parsedQuery = MISqlParser.parseQuery(viewTableDefinition.getSql());
			TableSpecificationList tableSpecificationsList = parsedQuery.getFromClause();
			List<String> tableList = new ArrayList<>();
			for (TableSpecification tableSpecification : tableSpecificationsList) {
				tableList.add(tableSpecification.getTable());
			}
			viewTableMetadata = new ViewTableMetadata(boundParameters, tableList);
		}
		return viewTableMetadata;
	}

	/**
	 * Creates a special feature collection for the SearchNearest service.
	 * When a search nearest is performed on a table with a bound point,
	 * the attribute with the name provided by tablePointAttributeName is
	 * split into two named tablePointAttributeName + "_x" and
	 * tablePointAttributeName + "_y" respectively.  Similarly, when a
	 * non-default geometry attribute is used to search nearest,
	 * the attribute named geomPointAttributeName is split into two - one
	 * named geomPointAttributeName + "_x" for the x values and
	 * geomPointAttributeName + "_y" for the y values.
	 * @param cursor the cursor used by the search nearest method.
	 * @param tablePointAttributeName the name of the table point attribute.
	 * @param geomPointAttributeName the name of the geometry point attribute.
	 * @param coordSys the target coordSys.  If not null, this parameter
	 *                 indicates that the coordinates should be converted to
	 *                 this coordSys from the coordSys (if different) in which
	 *                 the coordinates are contained in the cursor.
	 * @return a FeatureCollection specifically for the SearchNearest service.
	 */
	public static IFeatureCollection createSearchNearestFeatureCollection(ICursor cursor,
	                                                                      String tablePointAttributeName, String geomPointAttributeName, CoordSys coordSys) {
		// The cursor is read to the end; attributeDefinitions stays the original schema and is
		// used for source indexes.
		AttributeDefinitionCollection attributeDefinitions = cursor.getAttributeDefinitions();
		// The new schema keeps the original order but replaces each point attribute with two
		// doubles; for [name, loc, obj] with tablePointAttributeName "loc" it becomes [name,
		// loc_x, loc_y, obj].
		List<IAttributeDefinition> newAttributeDefList = createAttributeDefinitions(tablePointAttributeName,
				geomPointAttributeName, attributeDefinitions);
		AttributeDefinitionCollection newADC = new AttributeDefinitionCollection(newAttributeDefList);
		IFeatureMetadata newFeatureMetadata = new FeatureMetadata(newADC);
		FeatureCollection collection = new FeatureCollection(newFeatureMetadata);
		// With a null coordSys, coordinates are copied as stored without conversion.
		boolean convertCoordSys = coordSys != null;
		while (cursor.hasNext()) {
			IFeature feature = cursor.next();
			// The source feature's transient flag decides whether copied attribute values are deep
			// copies.
			boolean deepCopy = feature.isTransient();
			IFeature newFeature = new Feature(newFeatureMetadata);
			for (IAttributeDefinition attributeDefinition : attributeDefinitions) {
				// Attributes are matched by name; if both names are equal the table-point branch
				// wins, and a null name never matches, so nothing is split.
				if (attributeDefinition.getName().equals(tablePointAttributeName)) {
					// A null point leaves both the _x and _y values unset on the new feature.
					if (!feature.isNull(tablePointAttributeName)) {
						// The attribute's geometry must be an IPoint, or this cast throws a
						// ClassCastException.
						IPoint point = (IPoint) feature.getFeatureGeometry(tablePointAttributeName);
						if (convertCoordSys) {
							// The point is converted to the target coordSys when its own differs.
							point = (IPoint) GeometryUtilities.convertIfNecessary(point, coordSys);
						}
						newFeature.setDouble(tablePointAttributeName + "_x", point.getX());
						newFeature.setDouble(tablePointAttributeName + "_y", point.getY());
					}
				} else if (attributeDefinition.getName().equals(geomPointAttributeName)) {
					if (!feature.isNull(geomPointAttributeName)) {
						IPoint point = (IPoint) feature.getFeatureGeometry(geomPointAttributeName);
						if (convertCoordSys) {
							point = (IPoint) GeometryUtilities.convertIfNecessary(point, coordSys);
						}
						newFeature.setDouble(geomPointAttributeName + "_x", point.getX());
						newFeature.setDouble(geomPointAttributeName + "_y", point.getY());
					}
				} else {
					// The indexes differ once a split has added a column: in the example above obj
					// is at index 2 in the original and 3 in the new schema. indexOf finds it
					// because createAttributeDefinitions reuses the same definition object.
					int toIndex = newADC.indexOf(attributeDefinition);
					int fromIndex = attributeDefinitions.indexOf(attributeDefinition);
					FeatureUtilities.copyAttribute(feature, fromIndex, newFeature, toIndex, deepCopy);
				}
			}
			collection.add(newFeature);
		}
		return collection;
	}

	/**
	 * Builds the widened schema, with the order matching the copy loop in
	 * createSearchNearestFeatureCollection.
	 */
	private static List<IAttributeDefinition> createAttributeDefinitions(String tablePointAttributeName,
	                                                                     String geomPointAttributeName, AttributeDefinitionCollection attributeDefinitions) {
		List<IAttributeDefinition> newAttributeDefList = new ArrayList<>();
		for (IAttributeDefinition attributeDefinition : attributeDefinitions) {
			if (attributeDefinition.getName().equals(tablePointAttributeName)) {
				// Each point attribute becomes two double definitions named with the _x and _y
				// suffixes, all created with the same flags.
				newAttributeDefList.add(AttributeDefinitionFactory
						.createDoubleAttributeDefinition(tablePointAttributeName + "_x",
								true, false, false));
				newAttributeDefList.add(AttributeDefinitionFactory
						.createDoubleAttributeDefinition(tablePointAttributeName + "_y",
								true, false, false));
			} else if (attributeDefinition.getName().equals(geomPointAttributeName)) {
				newAttributeDefList.add(AttributeDefinitionFactory
						.createDoubleAttributeDefinition(geomPointAttributeName + "_x",
								true, false, false));
				newAttributeDefList.add(AttributeDefinitionFactory
						.createDoubleAttributeDefinition(geomPointAttributeName + "_y",
								true, false, false));
			} else {
				// Other definitions are reused unchanged, which lets the caller locate them in the
				// new collection by indexOf.
				newAttributeDefList.add(attributeDefinition);
			}
		}
		return newAttributeDefList;
	}
}
