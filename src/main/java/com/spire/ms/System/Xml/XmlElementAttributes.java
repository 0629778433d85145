/*
 * Typed list of XmlElementAttribute built on CollectionBase. Each wrapper casts and delegates to
 * the base add, insert, set, remove, search or copy methods. findOrder reads the first explicit
 * order in the list, and writeAttributes renders the items into a StrBuilder.
 */
package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.CollectionBase;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.SignerBuilder;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.XmlAttributeWriter;

public class XmlElementAttributes extends CollectionBase {
   @Override
   public XmlElementAttribute get_Item(int index) {
      return (XmlElementAttribute)super.get_Item(index);
   }

   /**
    * Scans in iteration order and returns the first order that is zero or more. For orders -1, 3,
    * 5 it returns 3. The result is -1 when the list is empty or every order is negative.
    */
   public int findOrder() {
      for (XmlElementAttribute attribute : (Iterable<XmlElementAttribute>) this) {
         if (attribute.order() >= 0) {
            return attribute.order();
         }
      }

      return -1;
   }

   public void insertAttribute(int index, XmlElementAttribute attribute) {
      super.insertItem(index, attribute);
   }

   public void copyToArray(XmlElementAttribute[] array, int index) {
      super.copyTo(ArrayBase2.asVector(array), index);
   }

   public void setAttribute(int index, XmlElementAttribute attribute) {
      super.set_Item(index, attribute);
   }

   public int indexOfAttribute(XmlElementAttribute attribute) {
      return super.indexOf(attribute);
   }

   public void removeAttribute(XmlElementAttribute attribute) {
      super.removeItem(attribute);
   }

   public boolean containsAttribute(XmlElementAttribute attribute) {
      return super.contains(attribute);
   }

   /**
    * An empty collection writes nothing. Otherwise the builder gets a leading marker, then each
    * item in index order through XmlAttributeWriter.writeElement, then a closing '|'.
    */
   public void writeAttributes(StrBuilder builder) {
      if (this.size() != 0) {
         builder.append2(SignerBuilder.decodeString(""));

         for(int index = 0; index < this.size(); index++) {
            XmlAttributeWriter.writeElement(this.get_Item(index), builder);
         }

         builder.appendChar('|');
      }
   }

   public int addAttribute(XmlElementAttribute attribute) {
      return super.addItem(attribute);
   }
}
