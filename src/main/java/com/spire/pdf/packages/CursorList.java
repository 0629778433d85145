/*
 * Keeps a list of ElementState items together with a cursor that marks one current item.
 * getCurrent and setCurrent read and replace the item at the cursor, and both getCursor and
 * setCursor check the cursor against the item count. The cursor starts at 0, so on an empty list
 * getCursor, getCurrent and setCurrent throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class CursorList implements Iterable<ElementState> {
   private final ArrayList items = new ArrayList();
   private int cursor = 0;

   /**
    * Throws ArgumentException when index is at or past getCount(), and otherwise returns it
    * unchanged. For example, with 3 items, index 3 throws and index 2 is returned.
    */
   private int checkIndex(int index) {
      if (index >= this.getCount()) {
         throw new ArgumentException(SerializationInfo.decodeString(""));
      } else {
         return index;
      }
   }

   private int checkCursor() {
      return this.checkIndex(this.cursor);
   }

   /**
    * Does not go through checkIndex, so any bounds failure comes from the underlying list.
    */
   public ElementState getItemAt(int index) {
      return (ElementState)this.items.get_Item(index);
   }

   public int getCursor() {
      return this.checkCursor();
   }

   public int indexOf(ElementState item) {
      return this.items.indexOf(item);
   }

   public ElementState getCurrent() {
      return (ElementState)this.items.get_Item(this.checkCursor());
   }

   public int getCount() {
      return this.items.size();
   }

   public void setCurrent(ElementState item) {
      this.items.set_Item(this.checkCursor(), item);
   }

   /**
    * The cursor is left as it was, so after clearing, the cursor-based methods throw until enough
    * items are added again.
    */
   public void clear() {
      this.items.clear();
   }

   public void setCursor(int index) {
      this.cursor = this.checkIndex(index);
   }

   @Override
   public Iterator<ElementState> iterator() {
      return this.items.iterator();
   }

   public boolean contains(ElementState item) {
      return this.items.contains(item);
   }

   public void add(ElementState item) {
      this.items.addItem(item);
   }

   public void copyTo(ArrayBase2 target, int index) {
      this.items.copyTo(target, index);
   }
}
