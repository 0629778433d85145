/*
 * Parser that collects matched line-break bytes into text. Its patterns are CRLF, CR and LF in
 * ASCII, with CRLF listed first. incrementDepth appends the pattern byte at the given index,
 * notifyNext publishes the buffer as the text, and reset clears both.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Visual;

public class TextByteCollector extends SourcedParser {
   private String text;
   private StringBuilder buffer;

   public TextByteCollector(BufferConfig config, SourcedParser parent) {
      super(config, parent);
      this.alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString(Visual.decode(""))};
      this.patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n")};
      super.setChildren(new FilterNode[0]);
   }

   /**
    * The buffer is first created here, not in the constructor.
    */
   public void reset() {
      this.text = null;
      this.buffer = new StringBuilder();
      super.reset();
   }

   public void setText(String text) {
      this.text = text;
   }

   public void incrementDepth(int index) {
      // Each byte is decoded on its own as ASCII, so one call adds one character.
      StrBuilder.appendIfNotNull(this.buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{this.pattern[index]}));
      super.incrementDepth(index);
   }

   public void onNotify(Object value) {
      super.onNotify(value);
   }

   public String getText() {
      return this.text;
   }

   public void notifyNext() {
      // The text is replaced with the full buffer contents each time, so it holds everything
      // appended since the last reset.
      this.text = this.buffer.toString();
      super.notifyNext();
   }
}
