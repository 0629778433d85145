/*
 * A BaseBuffer subclass whose constructor passes a decoded string and the number 32768 to the
 * base.
 */
package com.spire.pdf.packages;

public class PdfBuffer extends BaseBuffer {
  public PdfBuffer() {
    super(Permutation.decodeString(""), 32768);
  }
}
