/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.spire.pdf.packages;

public class PackageMarker2 {}
