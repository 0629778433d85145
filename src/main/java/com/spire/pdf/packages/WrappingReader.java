/*
 * Passes every readInto call straight to the wrapped InputSource and returns its result unchanged;
 * the base class gets the source and a null second argument.
 */
package com.spire.pdf.packages;

public class WrappingReader extends ReaderBase {
   public final InputSource source;

   public WrappingReader(InputSource input) {
      super(input, null);
      this.source = input;
   }

   @Override
   public int readInto(byte[] buffer, int offset, int count) {
      return this.source.read(buffer, offset, count);
   }
}
