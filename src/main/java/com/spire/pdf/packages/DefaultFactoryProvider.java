/*
 * A cipher engine factory that returns a new BlockEngine on each createEngine call.
 */
package com.spire.pdf.packages;

public class DefaultFactoryProvider implements CipherEngineFactory {
   @Override
   public BlockCipher2 createEngine() {
      return new BlockEngine();
   }
}
