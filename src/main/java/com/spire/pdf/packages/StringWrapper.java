/*
 * ASN.1-style wrapper around a TextString, built from a Java string, from bytes, or from any
 * object that TextString.fromObject accepts; toPrimitive hands off to the wrapped value.
 */
package com.spire.pdf.packages;

public class StringWrapper extends Asn1Base {
   private TextString value;

   private StringWrapper(TextString value) {
      this.value = value;
   }

   public StringWrapper(String text) {
      this.value = new TextString(text);
   }

   /** The string of the given UTF-8 bytes. */
   public StringWrapper(byte[] string) {
      this.value = new TextString(string);
   }

   /**
    * Returns the same object when it is already a StringWrapper, null for null, and otherwise a
    * new wrapper around TextString.fromObject(source).
    */
   public static StringWrapper getInstance(Object source) {
      if (source instanceof StringWrapper) {
         return (StringWrapper)source;
      } else {
         return source != null ? new StringWrapper(TextString.fromObject(source)) : null;
      }
   }

   public TextString getValue() {
      return this.value;
   }

   @Override
   public AsnObject toPrimitive() {
      return this.value.toPrimitive();
   }
}
