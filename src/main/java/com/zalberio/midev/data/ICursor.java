package com.zalberio.midev.data;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

/**
 * Reads features one at a time.
 */
public interface ICursor {
	/** @return the attribute definitions of the features. */
	AttributeDefinitionCollection getAttributeDefinitions();

	/** @return whether another feature remains. */
	boolean hasNext();

	/** @return the next feature. */
	IFeature next();
}
