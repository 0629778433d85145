/*
 * On construction, maps three names to the indices 0, 1 and 2, the first under the empty string.
 */
package com.spire.pdf.packages;

public final class NameIndexTable extends TypeMapBase
{
  public NameIndexTable(Class keyClass, Class valueClass)
  {
    super(keyClass, valueClass);
    addEntry("", Long.valueOf(0L));
    addEntry(TableKeyStrings.decode(""), Long.valueOf(1L));
    addEntry(ErrorCodeKeyB.decode(""), Long.valueOf(2L));
  }
}
