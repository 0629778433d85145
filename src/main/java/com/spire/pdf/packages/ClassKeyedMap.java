/*
 * HashMap from Class objects to TypeEntry values, adding no behavior of its own.
 */
package com.spire.pdf.packages;

import java.util.HashMap;

public class ClassKeyedMap extends HashMap<Class<?>, TypeEntry> {

}
