/*
 * Wraps a Vector of Asn1Encodable items used to assemble ASN.1 sequences in order: add and addAll
 * append, get casts an element back, and size reports the count.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectList {
   public Vector items = new Vector();

   // Decodes from the end, XOR-ing characters alternately with 0x52 and 0x78
   public static String decodeString(Object encoded) {
      // A null argument throws NullPointerException and a non-String argument throws
      // ClassCastException. The result is as long as the input; for length 3, indexes 2 and 0 use
      // 0x52 and index 1 uses 0x78.
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int index = length - 1;

      while(index >= 0) {
         char current = text.charAt(index);
         int previous = index - 1;
         chars[index] = (char)(current ^ 82);
         if(previous < 0) {
            break;
         }

         index = previous - 1;
         chars[previous] = (char)(text.charAt(previous) ^ 120);
      }

      return new String(chars);
   }

   public Asn1Encodable get(int index) {
      return (Asn1Encodable)this.items.elementAt(index);
   }

   public int size() {
      return this.items.size();
   }

   public void addAll(ObjectList other) {
      // The other list's items are appended in its order, after any items already present.
      Enumeration elements = other.items.elements();

      while(elements.hasMoreElements()) {
         this.items.addElement(elements.nextElement());
      }

   }

   public void add(Asn1Encodable item) {
      this.items.addElement(item);
   }
}
