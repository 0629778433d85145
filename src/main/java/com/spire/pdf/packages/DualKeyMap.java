/*
 * Bidirectional map that, on construction, is seeded with two keys mapped to the longs 1 and 2.
 */
package com.spire.pdf.packages;

public final class DualKeyMap extends BidirectionalMap
{
  public DualKeyMap(Class keyClass, Class valueClass)
  {
    super(keyClass, valueClass);
    put(EcPointUtil.decodeString(""), (long)1);
    put(ResourceStrings.decodeString(""), (long)2);
  }
}
