/*
 * Collects reported characters into a buffer and exposes them as text when the parser notifies
 * onward. The constructor sets CRLF, CR and LF as the patterns and gives it no child nodes.
 */
package com.spire.pdf.packages;

public class TextAccumulator2 extends SourcedParser {
   private String text;
   private StringBuilder buffer;


   public TextAccumulator2(BufferConfig output, SourcedParser next) {
      super(output, next);
      this.alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString(""), CodePageEncoding.asciiEncoding().encodeString(MessageResources.decodeString(""))};
      this.patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n")};
      super.setChildren(new FilterNode[0]);
   }

   @Override
   public void reset() {
      this.text = null;
      // reset creates the buffer, so it must run before incrementDepth or notifyNext use it.
      this.buffer = new StringBuilder();
      super.reset();
   }

   public void setText(String text) {
      this.text = text;
   }

   @Override
   public void incrementDepth(int code) {
      // Each reported code indexes the inherited pattern array, and that byte is appended as one
      // ASCII character before the parent advances.
      StrBuilder.appendIfNotNull(this.buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{this.pattern[code]}));
      super.incrementDepth(code);
   }

   @Override
   public void onNotify(Object input) {
      super.onNotify(input);
   }

   public String getText() {
      return this.text;
   }

   @Override
   public void notifyNext() {
      // Text is set before the parent notifies onward, so whatever runs next sees the finished
      // string.
      this.text = this.buffer.toString();
      super.notifyNext();
   }
}
