/*
 * Type map preloaded with five keys numbered 0 to 4, passing its two classes to TypeMapBase.
 */
package com.spire.pdf.packages;

public final class NameTable4 extends TypeMapBase
{
  public NameTable4(Class paramClass1, Class paramClass2)
  {
    super(paramClass1, paramClass2);
    put(TypeNameStrings.decodeString(""), 0L);
    put(BlockLayout.decodeString(""), 1L);
    put("", 2L);
    put(TypeNameStrings.decodeString(""), 3L);
    put(BlockLayout.decodeString(""), 4L);
  }
}
