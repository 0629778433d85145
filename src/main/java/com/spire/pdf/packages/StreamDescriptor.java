/*
 * Holds a kind, a label, a source, a position and a private mark. The shorter constructors fill in
 * kind 1, a null label and source, and a position of -1; a static string decoder is also defined
 * here.
 */
package com.spire.pdf.packages;

public final class StreamDescriptor {
   public int kind;
   private int mark;
   public String label;
   public String source;
   public int position;

   public StreamDescriptor() {
      this(1);
   }

   public StreamDescriptor(int kind) {
      this(kind, (String)null);
   }

   public StreamDescriptor(int kind, String label) {
      this(kind, label, (String)null);
   }

   public StreamDescriptor(int kind, String label, String source) {
      this.kind = kind;
      this.label = label;
      this.source = source;
      this.position = -1;
   }

   // Decodes in place from the end, alternating two XOR keys.
   public static String decodeString(Object encoded) {
      // The cast means a non-String argument throws ClassCastException, and null throws
      // NullPointerException at length().
      String s = (String)encoded;
      int length = s.length();
      char[] chars = new char[length];
      int index = length - 1;
      while(index >= 0) {
         char c = s.charAt(index);
         int next = index - 1;
         // Characters an even distance from the end use 0x53 and odd ones use 0x14; for a length
         // of 3, indices 2 and 0 get 0x53 and index 1 gets 0x14.
         chars[index] = (char)(c ^ 0x53);
         if(next < 0) {
            break;
         }

         index = next - 1;
         chars[next] = (char)(s.charAt(next) ^ 0x14);
      }

      return new String(chars);
   }

   public int getMark() {
      return this.mark;
   }

   public void setMark(int value) {
      this.mark = value;
   }
}
