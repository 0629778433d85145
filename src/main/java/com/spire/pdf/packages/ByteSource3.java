/*
 * Abstract source of bytes and chars with an end check and buffer fill; reset does nothing by
 * default.
 */
package com.spire.pdf.packages;

public abstract class ByteSource3 {
   public void reset() {
   }

   public abstract boolean isEndOfStream();

   public abstract int readUnsigned();

   public abstract boolean fillBuffer(byte[] buffer, int offset);

   public abstract char readChar();
}
