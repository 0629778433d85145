/*
 * Creates each registered element as an IntTriple3 built from the given layout metadata.
 */
package com.spire.pdf.packages;

public final class EntryFactory implements EntryCreator {
   @Override
   public RegisteredElement create(ImageLayout metadata) {
      return new IntTriple3(metadata);
   }
}
