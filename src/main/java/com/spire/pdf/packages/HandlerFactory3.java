/*
 * Entry creator that wraps each given image layout in an SRgbColorSpace.
 */
package com.spire.pdf.packages;

public final class HandlerFactory3 implements EntryCreator {
   @Override
   public RegisteredElement create(ImageLayout layout) {
      return new SRgbColorSpace(layout);
   }
}
