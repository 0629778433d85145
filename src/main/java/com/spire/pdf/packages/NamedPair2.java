/*
 * Pair of two strings that passes both unchanged to AbstractStringPair.
 */
package com.spire.pdf.packages;

public class NamedPair2 extends AbstractStringPair {
   public NamedPair2(String first, String second) {
      super(first, second);
   }
}
