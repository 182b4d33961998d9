package com.zalberio.midev.language.misql;

import java.util.ArrayList;

/**
 * The tables of a FROM clause, in the order they appear.
 */
public class TableSpecificationList extends ArrayList<TableSpecification> {
}
