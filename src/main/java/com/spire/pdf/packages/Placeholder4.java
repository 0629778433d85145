/*
 * Declares an empty public class with no fields or methods.
 */
package com.spire.pdf.packages;

public class Placeholder4 {
}
