/*
 * Holds one LayoutNode2 context through a plain setter and getter, and offers a static decoder
 * that XORs every character in place, walking from the last one backwards.
 */
package com.spire.pdf.packages;

public abstract class ContextBase {
   private LayoutNode2 context;

   // Decodes from the end, XOR-ing characters alternately with 0x54 and 0x0f.
   public static String decodeString(Object value) {
      String text = (String)value;
      int length = text.length();
      char[] chars = new char[length];
      // Characters are handled in pairs from the end: for a length of 5, indexes 4, 2 and 0 get
      // 0x54 and indexes 3 and 1 get 0x0f.
      int index = length - 1;
      while (index >= 0) {
         char current = text.charAt(index);
         int previous = index - 1;
         chars[index] = (char)(current ^ 0x54);
         // With an odd length the first character is reached alone, so the loop stops here before
         // reading a negative index.
         if (previous < 0) {
            break;
         }

         index = previous - 1;
         chars[previous] = (char)(text.charAt(previous) ^ 0xf);
      }

      return new String(chars);
   }

   public void setContext(LayoutNode2 context) {
      this.context = context;
   }

   public LayoutNode2 getContext() {
      return this.context;
   }
}
