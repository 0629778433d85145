/*
 * Width metrics that add a character's base width to its spacing before and after.
 */
package com.spire.pdf.packages;

public class TextWidthCalculator extends WidthMetrics {
   private static CultureInfo defaultFont = CultureInfo.getCultureByName(CultureNameText.decode(""));

   public TextWidthCalculator(SnapshotArrays arrays) {
      super(arrays);
   }

   private boolean isValidXmlChar(int c) {
      return c == 9 || c == 10 || c == 13 || c >= 32 && c <= '\ud7ff' || c >= '\ue000' && c <= '\ufffd' || c >= 65536 && c <= 1114111;
   }

   /**
    * A base width of -1 counts as 0, and each spacing value is added when it is non-zero. With
    * base 500, spacing before 20 and after 10 the width is 530; with base -1 and the same spacing
    * it is 30.
    */
   public float getCharWidth(int c) {
      float baseWidth = this.getBaseWidth(c);
      float spacingBefore = this.getSpacingBefore(c);
      float spacingAfter = this.getSpacingAfter(c);
      float width = 0.0F;
      if (baseWidth != -1.0F) {
         width += baseWidth;
      } else if (spacingBefore == 0.0F && spacingAfter == 0.0F) {
         width += 0.0F;
      } else {
         width += 0.0F;
      }

      if (spacingBefore != 0.0F) {
         width += spacingBefore;
      } else if (spacingAfter != 0.0F) {
         width += 0.0F;
      }

      if (spacingAfter != 0.0F) {
         width += spacingAfter;
      }

      return width;
   }
}
