/*
 * Declares an empty class with no fields or methods.
 */
package com.spire.pdf.packages;

public class Marker6 {
}
