/*
 * EntryCreator that wraps each given ImageLayout in a new LayoutContentObject.
 */
package com.spire.pdf.packages;

public final class DefaultFactory2 implements EntryCreator {
   @Override
   public RegisteredElement create(ImageLayout layout) {
      return new LayoutContentObject(layout);
   }
}
