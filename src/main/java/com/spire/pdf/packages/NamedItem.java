package com.spire.pdf.packages;

public abstract class NamedItem {

   private String name;

   public NamedItem(String name) {
      this.name = name;
   }

   public abstract String getTag();

   public abstract TokenType2 getKind();

   public static NamedItem createEmpty() {
      return new StringOperand("");
   }

   @Override
   public String toString() {
      return name;
   }

   public String getName() {
      return name;
   }

   // The item's text is its tag: the value of a single item, the tags of a composite joined.
   public String getText() {
      return getTag();
   }

   public String asText() {
      return getTag();
   }

   // XORs the characters with two alternating keys, working back from the last one.
   public static String decodeString(Object encoded) {
      String text = (String) encoded;
      int length = text.length();
      char[] chars = new char[length];
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ 0x68);
         int previous = index - 1;
         if (previous < 0) {
            break;
         }
         index = previous - 1;
         chars[previous] = (char) (text.charAt(previous) ^ 0x51);
      }
      return new String(chars);
   }
   
}
