/*
 * Carries a single name that serves as both name and value and is exposed as one attribute, with
 * no child attributes. After the no-argument constructor the name stays null until setName is
 * called.
 */
package com.spire.pdf.packages;

public class NamedValue2 implements FieldSource {
   private String name;

   public NamedValue2() {
   }

   public NamedValue2(String name) {
      this.name = name;
   }

   @Override
   public Attribute2[] getChildAttributes() {
      return new Attribute2[0];
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   /** The name, as the style readers take it for the value. */
   public String getValue() {
      return this.name;
   }

   @Override
   public Attribute3[] getAttributes() {
      return new Attribute3[]{new Attribute3(StringDecoder4.decodeString(""), this.name)};
   }
}
