/*
 * A TreeMap of String values kept in ascending order of their Long keys.
 */
package com.spire.pdf.packages;

import java.util.TreeMap;

public class SortedLongStringMap extends TreeMap<Long, String> {

}
