/*
 * Supplies engineToString with a string that StringCodec decodes from a constant.
 */
package com.spire.pdf.packages;

public class ToStringEngine extends IvParameters {
   @Override
   public String engineToString() {
      return StringCodec.decode("");
   }
}
