/*
 * Carries two KeyFactoryInput values as one CipherParameters2. Both are set by the constructor and
 * only read afterwards.
 */
package com.spire.pdf.packages;

public class KeyFactoryInputPair implements CipherParameters2 {
   private KeyFactoryInput first;
   private KeyFactoryInput second;

   public KeyFactoryInputPair(KeyFactoryInput first, KeyFactoryInput second) {
      this.first = first;
      this.second = second;
   }

   public KeyFactoryInput getFirst() {
      return this.first;
   }

   public KeyFactoryInput getSecond() {
      return this.second;
   }
}
