/*
 * Declares a non-generic enumerable collection contract: add, remove, contains, clear and count
 * over plain Object items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;

public interface ItemCollection8 extends IEnumerable {
   boolean remove(Object item);

   int count();

   boolean contains(Object item);

   void clear();

   boolean add(Object item);
}
