/*
 * Mutable pair of an element and an integer index that starts at zero.
 */
package com.spire.pdf.packages;

public class ElementHolder {
   public PdfObject3 element;
   public int index;

   public ElementHolder(PdfObject3 element) {
      this.element = element;
      this.index = 0;
   }
}
