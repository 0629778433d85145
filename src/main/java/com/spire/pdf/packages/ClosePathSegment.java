package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

/**
 * The element of a glyph outline that closes the current contour. It has no point of its own,
 * so moving or transforming it leaves it as it is.
 */
public class ClosePathSegment implements FontRenderer {
   private HintCollection hints;

   public FontRenderer copy() {
      ClosePathSegment copy = new ClosePathSegment();
      copy.hints = this.hints;
      return copy;
   }

   public void setLocation(double dx, double dy) {
   }

   public void setTextStyle(AffineMatrix7 matrix) {
   }

   public Object deepClone() {
      return copy();
   }

   public HintCollection getHints() {
      return this.hints;
   }

   public void setHints(HintCollection hints) {
      this.hints = hints;
   }
}
