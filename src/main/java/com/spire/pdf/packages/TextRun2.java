/*
 * Text run made of length copies of one glyph, each with the same advance. Positions, widths and
 * hit tests are therefore multiples of that advance. Incoming indices are absolute and are shifted
 * by startIndex before use, and x and y are offset by baseX and baseY. Logical and visual bounds
 * are cached on first use, and callers receive clones. Justification has no effect:
 * collectJustificationInfo is empty and applyJustification returns 0.
 */
package com.spire.pdf.packages;

public class TextRun2 extends LineRun {
   public int startIndex;
   public int length;
   public PathElement font;
   public float width;

   public TextRun2(PathElement font, int length, int startIndex) {
      this.startIndex = startIndex;
      this.length = length;
      this.font = font;
      this.glyphBox = new GlyphBox(this.font);
      // Total advance is fixed at construction; for example, advance 6.5 and length 4 give width
      // 26.
      this.width = this.font.getAdvance() * (float)this.length;
   }

   @Override
   public float getCharPosition(int index) {
      index -= this.startIndex;
      // Indices past the run are clamped to its end. For example, with startIndex 10, length 4,
      // advance 5 and baseX 0, index 13 gives 15 and index 20 gives 20.
      return (float)(index > this.length ? this.length : index) * this.font.getAdvance() + this.baseX;
   }

   @Override
   public boolean hasZeroAdvance(int index) {
      return false;
   }

   @Override
   public GraphicsCanvas getCharRangeBounds(int start, int limit) {
      start -= this.startIndex;
      limit -= this.startIndex;
      limit = limit > this.length ? this.length : limit;
      ClipBounds bounds = this.font.getBounds();
      double x = bounds.getX() + (double)(this.font.getAdvance() * (float)start) + (double)this.baseX;
      double y = (double)this.baseY + bounds.getY();
      double width = bounds.getWidth();
      // Width runs from the first to the last char: one glyph box plus one advance for each char
      // after the first. For example, start 0 and limit 3 add two advances.
      bounds.setRect(x, y, width + (double)(this.font.getAdvance() * (float)(limit - start - 1)), bounds.getHeight());
      return bounds;
   }

   @Override
   public ClipBounds getLogicalBounds() {
      if (this.cachedBounds == null) {
         // The top sits at baseY minus glyphBox.x, and the height is glyphBox.x plus glyphBox.y.
         this.cachedBounds = new FloatRectangle(this.baseX, this.baseY - this.glyphBox.x, this.getAdvance(), this.glyphBox.x + this.glyphBox.y);
      }

      return (ClipBounds)this.cachedBounds.clone();
   }

   @Override
   public CaretPosition hitTest(float x, float y) {
      float position = (x - this.baseX) / this.font.getAdvance();
      int rounded;
      // A point past the nearest boundary gives a leading caret at that boundary; otherwise the
      // caret is trailing on the char before it. With advance 10 and baseX 0, x 24 gives 2.4, so
      // leading at startIndex + 2. x 26 gives 2.6, rounded to 3, so trailing at startIndex + 2.
      return position > (float)(rounded = Math.round(position)) ? CaretPosition.leading(this.startIndex + rounded) : CaretPosition.trailing(this.startIndex + rounded - 1);
   }

   @Override
   public int getEnd() {
      return this.startIndex + this.length;
   }

   @Override
   public int getLength() {
      return this.length;
   }

   @Override
   public GraphicsCanvas getOutline() {
      AffineMatrix3 transform = AffineMatrix3.getTranslateInstance(this.baseX, this.baseY);
      return transform.createTransformedShape(TextDecoration.extendOutline(this, this.getVisualBounds(), this.decoration));
   }

   @Override
   public Object clone() {
      // Only font, length and startIndex are passed on to the new run.
      return new TextRun2(this.font, this.length, this.startIndex);
   }

   @Override
   public float getAdvanceDelta(int start, int end) {
      return (float)(end - start) * this.font.getAdvance();
   }

   @Override
   public void draw(FontMetrics graphics, float xOffset, float yOffset) {
      // Decoration setup and drawing wrap the glyph loop only when a decoration is set, and the
      // graphics state is restored afterwards.
      if (this.decoration != null) {
         TextDecoration.prepareGraphics(this, graphics, xOffset, yOffset);
      }

      float x = xOffset + this.baseX;
      float y = yOffset + this.baseY;

      for(int i = 0; i < this.length; ++i) {
         this.font.draw(graphics, x, y);
         x += this.font.getAdvance();
      }

      if (this.decoration != null) {
         TextDecoration.drawDecorations(this, graphics, xOffset, yOffset);
         TextDecoration.restoreGraphics(this.decoration, graphics);
      }

   }

   @Override
   public float applyJustification(ImageEncodeState[] states) {
      return 0.0F;
   }

   @Override
   public int getCharIndexFromAdvance(float advance, int start) {
      int index;
      if ((index = start - this.startIndex) < 0) {
         index = 0;
      }

      // Partial advances are truncated. For example, with glyph advance 5, startIndex 10, start 11
      // and advance 12, the offset 1 plus 2 whole advances gives 3, which is returned as 13 when
      // the length is at least 3.
      index = (int)(advance / this.font.getAdvance()) + index;
      if (index > this.length) {
         index = this.length;
      }

      return index + this.startIndex;
   }

   @Override
   public float getAdvance() {
      return this.width;
   }

   @Override
   public ClipBounds getVisualBounds() {
      if (this.cachedOuter == null) {
         ClipBounds bounds = this.font.getBounds();
         // Width is one glyph box with its advance replaced by the run's total advance, so it
         // covers every glyph; decorations may extend it further.
         bounds.setRect((double)bounds.getMinX() + (double)this.baseX, (double)bounds.getMinY() + (double)this.baseY, (double)bounds.getWidth() - (double)this.font.getAdvance() + (double)this.getAdvance(), (double)bounds.getHeight());
         this.cachedOuter = TextDecoration.extendVisualBounds(this, bounds, this.decoration);
      }

      return (ClipBounds)this.cachedOuter.clone();
   }

   @Override
   public float getCharAdvance(int index) {
      return this.font.getAdvance();
   }

   @Override
   public void collectJustificationInfo(ImageEncodeState state) {
   }

   @Override
   public int getStart() {
      return this.startIndex;
   }
}
