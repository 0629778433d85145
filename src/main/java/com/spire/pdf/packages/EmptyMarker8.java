/*
 * An empty class with no fields or methods, so it carries no state or behaviour.
 */
package com.spire.pdf.packages;

public class EmptyMarker8 {
}
