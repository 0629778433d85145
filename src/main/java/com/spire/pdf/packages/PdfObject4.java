/*
 * Abstract cloneable value that carries an object number, a generation number and an indirect
 * flag. Subclasses supply its name, float value and directness. Values order by their float value,
 * and the name can be laid out as a text run, shortened when needed. A static helper turns an
 * encoded string back into text.
 */
package com.spire.pdf.packages;

public abstract class PdfObject4 implements Comparable, Cloneable {
   private int objectNumber;
   private int generationNumber;
   private boolean indirect;

   /**
    * Lays out the name, shortened by getShortName(22), using the layout attributes, styles and
    * settings from the context's metrics.
    */
   public RenderedContent createTextRun(float size, TextStyle textState, PageResources resources, DrawingContext context) {
      return RenderedContent.create(this.getShortName(22), textState, resources, context.getMetrics().getLayout().getAttributes(), context.getMetrics().getLayout().getStyles(), size, context, context.getMetrics().getSettings(), false);
   }

   public PdfObject4(int objectNumber, int generationNumber) {
      this.objectNumber = objectNumber;
      this.generationNumber = generationNumber;
   }

   public PdfObject4(int objectNumber, int generationNumber, boolean indirect) {
      this.objectNumber = objectNumber;
      this.generationNumber = generationNumber;
      this.indirect = indirect;
   }

   public PdfObject4 copy() {
      return (PdfObject4)this.cloneObject();
   }

   public int getObjectNumber() {
      return this.objectNumber;
   }

   public abstract String getName();

   public void setIndirect(boolean indirect) {
      this.indirect = indirect;
   }

   /**
    * Throws ClassCastException for non-String input; the output has the same length, and the last
    * character is always XORed with 0x69.
    */
   public static String decodeText(Object encoded) {
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int index = length - 1;
      // walks backwards, XORing characters alternately with 0x69 and 0x45
      while (index >= 0) {
         char current = text.charAt(index);
         int previous = index - 1;
         chars[index] = (char)(current ^ 0x69);
         // Stops once the first character has taken the 0x69 mask; otherwise index steps back two
         // characters per pass.
         if (previous < 0) {
            break;
         }
         index = previous - 1;
         chars[previous] = (char)(text.charAt(previous) ^ 0x45);
      }
      return new String(chars);
   }

   /**
    * A limit of 0 means no shortening at all.
    */
   public DocumentTree getShortName(int maxLength) {
      if (maxLength == 0) {
         return NumberFormatHelper.createTextDocument(this.getName());
      } else {
         int spaceIndex = this.getName().indexOf(32);
         // With a limit of 22, a 30-character name with its first space at 10 is kept whole, while
         // a 30-character name without spaces is truncated.
         if (spaceIndex < maxLength && (spaceIndex >= 0 || this.getName().length() <= maxLength)) {
            return NumberFormatHelper.createTextDocument(this.getName());
         } else {
            String truncated = NumberFormatHelper.truncateText(this, maxLength);
            return NumberFormatHelper.createTextDocument(truncated);
         }
      }
   }

   @Override
   public int compareTo(Object other) {
      // Throws ClassCastException when other is not a PdfObject4.
      return FloatUtils.compareFloats(this.getFloatValue(), ((PdfObject4)other).getFloatValue());
   }

   public boolean isValid() {
      return true;
   }

   public abstract float getFloatValue();

   public abstract boolean isDirectValue();

   /** The kind of value, as the subclass gives it: 1 for text, 2 for a number. */
   public int getKind() {
      // Returns the same field as getGenerationNumber.
      return this.generationNumber;
   }

   public int getGenerationNumber() {
      return this.generationNumber;
   }

   public boolean isIndirect() {
      return this.indirect;
   }

   public Object cloneObject() {
      try {
         // Cloneable is implemented, so Object.clone gives a shallow field copy and the catch
         // branch is not reached for this class.
         return this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }
}
