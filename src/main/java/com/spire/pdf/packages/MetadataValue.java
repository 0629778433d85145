/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.spire.pdf.packages;

public class MetadataValue {
}
