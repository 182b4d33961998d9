/*
 * Checks the three builders in this package. AttributeDefinitionListBuilder turns name and type
 * pairs into scalar or geometry definitions. FeatureBuilder collects typed attribute values,
 * either appended or inserted at an index. FeatureCollectionBuilder wraps features together with
 * the metadata instance it was given. The metadata built by the first builder is passed into the
 * other two in the second test.
 */
package com.zalberio.midev.service.feature.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.service.featurecollection.v1.AttributeDataType;
import com.zalberio.midev.service.featurecollection.v1.AttributeDefinitionList;
import com.zalberio.midev.service.featurecollection.v1.Feature;
import com.zalberio.midev.service.featurecollection.v1.FeatureCollection;
import com.zalberio.midev.service.featurecollection.v1.FeatureCollectionMetadata;
import com.zalberio.midev.service.featurecollection.v1.GeometryAttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.GeometryValue;
import com.zalberio.midev.service.featurecollection.v1.IntValue;
import com.zalberio.midev.service.featurecollection.v1.ScalarAttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.StringValue;
import com.zalberio.midev.service.geometries.v1.Point;

import java.util.List;

import org.junit.jupiter.api.Test;

class BuildersTest {
	@Test
	void attributeDefinitionListRefusesDuplicateNamesAndUnsupportedTypes() {
		// The three-argument add carries a spatial reference name and yields a
		// GeometryAttributeDefinition. The two-argument form yields a ScalarAttributeDefinition,
		// as the assertions below show.
		AttributeDefinitionListBuilder builder = new AttributeDefinitionListBuilder()
				.add("id", AttributeDataType.INT).add("geom", AttributeDataType.GEOMETRY, "EPSG:4326");
		// "ID" differs from "id" only in case and is still refused, so duplicate names are
		// compared without regard to case.
		assertThrows(IllegalArgumentException.class, () -> builder.add("ID", AttributeDataType.STRING));
		assertThrows(UnsupportedOperationException.class, () -> builder.add("area", AttributeDataType.DOUBLE));
		// Both refused adds left nothing behind, so the list still holds exactly the two accepted
		// definitions.
		AttributeDefinitionList list = builder.build();
		assertEquals(2, list.getAttributeDefinition().size());
		assertEquals(ScalarAttributeDefinition.class, list.getAttributeDefinition().get(0).getClass());
		assertEquals("EPSG:4326", ((GeometryAttributeDefinition) list.getAttributeDefinition().get(1)).getSrsName());
	}

	@Test
	void featuresAndCollectionsHoldTheValuesInOrder() {
		FeatureCollectionMetadata metadata = new FeatureCollectionMetadata();
		metadata.setAttributeDefinitionList(new AttributeDefinitionListBuilder().add("id", AttributeDataType.INT).build());
		Point point = new Point();
		// add(1, "one") inserts at index 1 rather than appending. The order becomes 1, "one",
		// point, which shifts the point from index 1 to index 2.
		FeatureBuilder builder = new FeatureBuilder(metadata).add(1).add(point).add(1, "one");
		// A Long is not accepted as a value; the test only pins the failure to RuntimeException,
		// not a narrower type.
		assertThrows(RuntimeException.class, () -> builder.add(5L));
		Feature feature = builder.build();
		assertEquals(1, ((IntValue) feature.getAttributeValue().get(0)).getValue());
		assertEquals("one", ((StringValue) feature.getAttributeValue().get(1)).getValue());
		assertSame(point, ((GeometryValue) feature.getAttributeValue().get(2)).getFeatureGeometry());

		// An empty Feature is accepted too. Features keep insertion order, and the metadata
		// instance is stored as given, not copied.
		FeatureCollection collection = new FeatureCollectionBuilder(metadata).add(feature).add(new Feature()).build();
		assertSame(metadata, collection.getFeatureCollectionMetadata());
		assertEquals(List.of(feature), collection.getFeatureList().getFeature().subList(0, 1));
		assertEquals(2, collection.getFeatureList().getFeature().size());
	}
}
