/*
 * Accumulates text as operands: each string write ends as a StringOperand passed to addOperand,
 * and another buffer can be appended as a single operand.
 */
package com.spire.pdf.packages;

public class TextWriter extends TextBuffer2 {
   public TextWriter(String text) {
      this.writeText(text);
   }

   public void writeRaw(String text) {
      this.addOperand(new StringOperand(text));
   }

   /**
    * Joins prefix, a decoded separator, name, a colon, value and a decoded suffix in that order
    * into one operand.
    */
   public void writeQualifiedName(String prefix, String name, String value) {
      StringBuilder builder = new StringBuilder();
      StrBuilder.appendIfNotNull(builder, prefix);
      StrBuilder.appendIfNotNull(builder, FontHeader2.decodeText(""));
      StrBuilder.appendIfNotNull(builder, name);
      StrBuilder.appendIfNotNull(builder, ":");
      StrBuilder.appendIfNotNull(builder, value);
      StrBuilder.appendIfNotNull(builder, GlyphNameTable5.decodeText(""));
      this.writeText(builder.toString());
   }

   public void writeText(String text) {
      this.writeRaw(text);
   }

   public void writeOther(TextBuffer2 other) {
      this.addOperand(other.toOperand());
   }
}
