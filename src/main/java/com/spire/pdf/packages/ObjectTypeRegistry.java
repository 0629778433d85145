/*
 * A TypeMapBase whose constructor passes the key and value types to the base, then registers
 * fifteen fixed entries through putEntry. Each entry pairs a string literal with a long value, and
 * the last value is 0.
 */
package com.spire.pdf.packages;

public final class ObjectTypeRegistry extends TypeMapBase {
   public ObjectTypeRegistry(Class keyType, Class valueType) {
      super(keyType, valueType);
      this.putEntry("", 1229472850L);
      this.putEntry("", 1347179589L);
      this.putEntry("", 1229209940L);
      this.putEntry("", 1229278788L);
      this.putEntry("", 1749635924L);
      this.putEntry("", 1649100612L);
      this.putEntry("", 1951551059L);
      this.putEntry("", 1732332865L);
      this.putEntry("", 1665684045L);
      this.putEntry("", 1933723988L);
      this.putEntry("", 1950701684L);
      this.putEntry("", 2052348020L);
      this.putEntry("", 1950960965L);
      this.putEntry("", 1883789683L);
      this.putEntry("", 0L);
   }
}
