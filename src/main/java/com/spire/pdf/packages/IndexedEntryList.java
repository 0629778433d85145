/*
 * Checksum list of OpenTypeTable children, addressed by an unsigned 16-bit index relative to a
 * first index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class IndexedEntryList extends AbstractChecksumList {
   public IndexedEntryList(int count, int length, ArrayList children) {
      super(count, length, children);
   }


   public Object deepClone() {
      return new IndexedEntryList(super.getCount(), super.getLength(), this.children);
   }

   /**
    * Masks both arguments to unsigned 16 bits and uses their difference as the list position. For
    * example, index 0x0105 with firstIndex 0x0100 returns child 5, and an index of -1 masks to
    * 65535.
    */
   public OpenTypeTable getEntry(int index, int firstIndex) {
      return (OpenTypeTable)this.children.get((index & '\uffff') - (firstIndex & '\uffff'));
   }

   /**
    * Depends only on the child count: 3 children give (3 + 1) * 2 + 8 = 16.
    */
   public long computeLocalChecksum() {
      return (long)((this.children.size() + 1) * 2 + 8);
   }
}
