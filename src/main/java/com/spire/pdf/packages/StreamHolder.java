/*
 * Holds one Stream in a final field, next to ENABLED and DISABLED flag constants.
 */
package com.spire.pdf.packages;

public final class StreamHolder {
   public static final int ENABLED = 1;
   public static final int DISABLED = 0;
   public final Stream source;

   private StreamHolder(Stream source) {
      this.source = source;
   }
}
