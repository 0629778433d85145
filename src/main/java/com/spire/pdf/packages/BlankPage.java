/*
 * Wraps an AesEngine in BlockCipherCore inside CipherAdapter, passing fixed settings.
 */
package com.spire.pdf.packages;

public class BlankPage extends CipherAdapter {
   public BlankPage() {
      super(new BlockCipherCore(new AesEngine()), 0, 0, 64, 64);
   }
}
