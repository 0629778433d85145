/*
 * Byte block for a marker segment whose describe text gives the marker as an offset from 65504
 * along with its payload length.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class MarkerSegment extends ByteArrayBlock {
   public MarkerSegment(int marker, int length, InputStream input) throws CodecException, IOException {
      super(marker, length, input);
   }

   @Override
   public String describe() {
      // Marker 65505, for example, is shown as 1.
      return new StringBuilder().insert(0, XorTextCodec.xorText("")).append(this.marker - 65504).append(PixelFormat.decodeText("")).append(this.payloadLength()).append(XorTextCodec.xorText("")).toString();
   }
}
