/*
 * Codec filter built over an RC5 engine run in OFB mode behind a buffering cipher.
 */
package com.spire.pdf.packages;

public class DefaultCipher extends CodecFilter {
   public DefaultCipher() {
      super(new BufferedCipherBase(new OfbMode(new RC5Engine(), 128)), 128);
   }
}
