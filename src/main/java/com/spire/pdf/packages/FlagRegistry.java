/*
 * Flag enum converter that registers four name-to-value entries: one mapped to 0, one to 512 and
 * two to 1024.
 */
package com.spire.pdf.packages;

public final class FlagRegistry extends FlagEnumConverter {
   public FlagRegistry(Class enumType, Class valueType) {
      super(enumType, valueType);
      this.addValue("", 0L);
      this.addValue(BaseRegistrar.decodeString(""), 512L);
      this.addValue(CipherSelector.decryptString(""), 1024L);
      this.addValue(BaseRegistrar.decodeString(""), 1024L);
   }
}
