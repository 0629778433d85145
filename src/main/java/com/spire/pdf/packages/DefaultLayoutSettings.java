/*
 * Text-run layout that places runs with the inherited placeRun and, before layout, sets the font
 * context's smoothing, pixel-offset and interpolation modes to fixed values.
 */
package com.spire.pdf.packages;

public final class DefaultLayoutSettings extends TextRunLayout {
   @Override
   public SizeVector placeRunAbstract(int start, int end, ValueHolder5<Float> first, ValueHolder5<Float> second, StrokeStyle style) {
      return this.placeRun(start, end, first, second, style);
   }

   @Override
   public void prepareLayout() {
      this.getFontContext().setSmoothingMode(4);
      this.getFontContext().setPixelOffsetMode(2);
      this.getFontContext().setInterpolationMode(6);
   }
}
