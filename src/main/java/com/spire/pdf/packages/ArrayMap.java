package com.spire.pdf.packages;

import java.util.LinkedHashMap;

/**
 * The descriptors a style sheet's page rule declares (its size, margins and the like): each
 * descriptor's name with its value, in the order the rule gives them.
 */
public class ArrayMap extends LinkedHashMap<String, String> {
}
