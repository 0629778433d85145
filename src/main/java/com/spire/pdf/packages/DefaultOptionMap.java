/*
 * Maps the label "Default" to 0 and one other label to 1 for the given enum type.
 */
package com.spire.pdf.packages;

public final class DefaultOptionMap extends TypeMapBase {
   public DefaultOptionMap(Class enumClass, Class valueClass) {
      super(enumClass, valueClass);
      this.put("Default", 0L);
      this.put(NameLabels.resolveMessage(""), 1L);
   }
}
