/*
 * Fills a type map with two named entries, "Default" as 0 and one more as 1.
 */
package com.spire.pdf.packages;

public final class EnumTypeBuilder extends TypeMapBase {
  public EnumTypeBuilder(Class keyType, Class valueType) {
    super(keyType, valueType);
    putEntry("Default", 0L);
    putEntry(ErrorStrings.decodeString(""), 1L);
  }
}
