/*
 * Fixes BlockBufferBase's constructor arguments to a decoded string and the value 128.
 */
package com.spire.pdf.packages;

public class DefaultBlockBuffer extends BlockBufferBase {
   public DefaultBlockBuffer() {
      super(TextCodec3.unscramble(""), 128);
    }
}
