/*
 * Orders ChildNode2 objects by the rank in their payload's header and rejects other objects with
 * IllegalArgumentException. Pairs where either payload is an ExcludedItem, or whose ranks
 * ElementRules.sameRank accepts, compare as equal; otherwise the lower rank sorts first.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ZOrderComparator implements Comparator {
  private ZOrderComparator() {}

  public ZOrderComparator(ComparatorAccess access) {
    this();
  }

  @Override
  public int compare(Object x, Object y) {
    ChildNode2 i1 = TypeUtil.castTo(x, ChildNode2.class);
    ChildNode2 i2 = TypeUtil.castTo(y, ChildNode2.class);
    if ((i1 == null) || (i2 == null)) {
      throw new IllegalArgumentException(MessageDecoder.decodeString(""));
    }
    if (((i1.getPayload() instanceof ExcludedItem)) || ((i2.getPayload() instanceof ExcludedItem))) {return 0;}
    if (ElementRules.sameRank(i1.getPayload().getHeader().getRank(), i2.getPayload().getHeader().getRank())) return 0;
    return i1.getPayload().getHeader().getRank() < i2.getPayload().getHeader().getRank() ? -1 : 1;
  }
}
