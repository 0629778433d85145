/*
 * A type map filled at construction with four string keys mapped to the longs 0 through 3.
 */
package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

public final class SmallIntegerBinding extends TypeMapBase {

   public SmallIntegerBinding(Class keyType, Class valueType) {
      super(keyType, valueType);
      put(CaretNavigator.decodeString(""), 0L);
      put("", 1L);
      put(CharsetProvider.unscramble(""), 2L);
      put(CaretNavigator.decodeString(""), 3L);
   }
}
