/*
 * A bidirectional map preloaded with three text-to-Long pairs with values 0, 1 and 2. The last two
 * keys are decoded at run time.
 */
package com.spire.pdf.packages;

public final class ShortNameMap
  extends BidirectionalMap
{
  public ShortNameMap(Class keyType, Class valueType)
  {
    super(keyType, valueType);
    addMapping("", Long.valueOf(0L));
    addMapping(CipherErrorTwo.decodeString(""), Long.valueOf(1L));
    addMapping(TableSizeSpec.decodeText(""), Long.valueOf(2L));
  }
}
