/*
 * supports tests a source; resolve builds an image item from a source and a palette.
 */
package com.spire.pdf.packages;

public interface PropertyResolver {
   boolean supports(ExifSerializer source);

   ImageItem resolve(ExifSerializer source, ColorPalette palette);
}
