/*
 * Keeps a mutable string for an XmlNode2. Each edit copies the string into a StringBuilder,
 * changes it and stores the result; getText and length2 treat a null text as empty.
 */
package com.spire.pdf.packages;

public abstract class TextBuffer extends XmlNode2 {
   private String text;

   public TextBuffer(String text1, DocumentContext4 context) {
      super(context);
      this.text = text1;
   }

   public void insertText(int index, String text1) {
      // new StringBuilder with a null text throws, so inserting, replacing, deleting and appending
      // all need a non-null text.
      StringBuilder sb = new StringBuilder(this.text);
      sb.insert(index, text1);
      this.text = sb.toString();
   }

   public String substringOf(int index, int length) {
      length2();
      // Empty text returns "" without checking the range; otherwise substring throws for a range
      // outside the text.
      return length2() == 0?"":this.text.substring(index, index + length);
   }

   public void replaceRange(int index, int number, String newText) {
      StringBuilder sb = new StringBuilder(this.text);
      // For example, "abcdef" with index 1, number 2 and "XY" deletes "bc" and gives "aXYdef".
      sb.delete(index, index + number).insert(index, newText);
      this.text = sb.toString();
   }

   public int length2() {
      return this.text != null?this.text.length():0;
   }

   public void deleteRange(int index, int number) {
      this.text = (new StringBuilder(this.text)).delete(index, index + number).toString();
   }

   public void appendText(String textToAppend) {
      StringBuilder builder = new StringBuilder(this.text);
      this.text = StrBuilder.appendIfNotNull(builder, textToAppend).toString();
   }

   public String getText() {
      return this.text != null?this.text:"";
   }

   public void setText(String value) {
      this.text = value;
   }
}
