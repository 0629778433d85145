package com.spire.pdf.packages;

/**
 * A cached text value of a chart's data, by its point number: the text it shows. Its value as a
 * number is the text read as one, or NaN when the text is no number.
 */
public class TextValueObject extends PdfObject4 {
   private final String text;

   public TextValueObject(int num, String text) {
      super(num, 1);
      this.text = text;
   }

   @Override
   public String getName() {
      return this.text;
   }

   @Override
   public float getFloatValue() {
      try {
         return Float.parseFloat(this.text.trim());
      } catch (RuntimeException e) {
         return Float.NaN;
      }
   }

   @Override
   public boolean isDirectValue() {
      return false;
   }
}
