/*
 * Defines an exception type that adds no members to its base exception.
 */
package com.spire.pdf.packages;

public class PdfException13 extends com.spire.ms.System.Exception {
}
