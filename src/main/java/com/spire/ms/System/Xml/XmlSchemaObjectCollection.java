/*
 * Typed list of XsltNode over CollectionBase. Add, insert and remove go through getList(), while
 * set, contains, indexOf and copy call the base methods directly. Iteration is wrapped in an
 * EnumeratorAdapter. The insert, set, remove and clear hooks are empty overrides, so changes
 * trigger no extra checks.
 */
package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.CollectionBase;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.EnumeratorAdapter;
import com.spire.pdf.packages.XsltNode;

public class XmlSchemaObjectCollection extends CollectionBase {
   public XmlSchemaObjectCollection() {
   }

   /**
    * The parent argument is ignored, so this behaves like the no-argument constructor.
    */
   public XmlSchemaObjectCollection(XsltNode parent) {
   }

   @Override
   public XsltNode get_Item(int index) {
      return (XsltNode)super.get_Item(index);
   }

   public void insertObject(int index, XsltNode item) {
      this.getList().insertItem(index, item);
   }

   public void setObject(int index, XsltNode item) {
      super.set_Item(index, item);
   }

   @Override
   public EnumeratorAdapter iterator() {
      // Wraps the base iterator so callers get an EnumeratorAdapter.
      return new EnumeratorAdapter(super.iterator());
   }

   public void copyToArray(XsltNode[] array, int index) {
      super.copyTo(ArrayBase2.asVector(array), index);
   }

   @Override
   public void onInsert(int index, Object value) {
   }

   public boolean containsObject(XsltNode item) {
      return super.contains(item);
   }

   public void removeObject(XsltNode item) {
      this.getList().removeItem(item);
   }

   @Override
   public void onClear() {
   }

   public int addObject(XsltNode item) {
      return this.getList().addItem(item);
   }

   public int indexOfObject(XsltNode item) {
      return super.indexOf(item);
   }

   @Override
   public void onSet(int index, Object oldValue, Object newValue) {
   }

   @Override
   public void onRemove(int index, Object value) {
   }
}
