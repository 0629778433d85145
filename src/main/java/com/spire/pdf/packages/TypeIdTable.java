/*
 * Builds a type map preloaded with four decoded string keys, mapped in order to the ids 0, 1, 2
 * and 3.
 */
package com.spire.pdf.packages;

public final class TypeIdTable extends TypeMapBase {
   public TypeIdTable(Class keyType, Class valueType) {
      super(keyType, valueType);
      this.add(ConfigState2.decode(""), 0L);
      this.add(ParseMessages.decode(""), 1L);
      this.add(ConfigState2.decode(""), 2L);
      this.add(ParseMessages.decode(""), 3L);
   }
}
