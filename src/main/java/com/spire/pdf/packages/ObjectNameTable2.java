/*
 * Bidirectional table preloaded with three names mapped to the codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class ObjectNameTable2
  extends BidirectionalMap
{
  public ObjectNameTable2(Class keyType, Class valueType)
  {
    super(keyType, valueType);
    put(TableNames.decode(""), 0L);
    put("Reference", 1L);
    put(TableLabels.decode(""), 2L);
  }
}
