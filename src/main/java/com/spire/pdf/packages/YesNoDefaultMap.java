/*
 * Maps one label to 0, "Yes" to 1 and "Default" to 2 for the given enum type.
 */
package com.spire.pdf.packages;

public final class YesNoDefaultMap extends TypeMapBase {
   public YesNoDefaultMap(Class enumClass, Class valueClass) {
      super(enumClass, valueClass);
      this.put(LabelDecoder.decodeString(""), 0L);
      this.put("Yes", 1L);
      this.put("Default", 2L);
   }
}
