/*
 * Builds a two-way map preloaded with three string keys, paired with the Long ids 1, 2 and 3.
 */
package com.spire.pdf.packages;

public final class ObjectIdMap2 extends BidirectionalMap
{
  public ObjectIdMap2(Class keyType, Class valueType)
  {
    super(keyType, valueType);

    addEntry("", Long.valueOf(1L));
    addEntry(ObjectList.decodeString(""), Long.valueOf(2L));
    addEntry(CipherNames.decodeString(""), Long.valueOf(3L));
  }
}
