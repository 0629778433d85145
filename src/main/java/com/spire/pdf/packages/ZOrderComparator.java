package com.spire.pdf.packages;

import java.util.Comparator;

public class ZOrderComparator implements Comparator {
  private ZOrderComparator() {}

  public ZOrderComparator(ComparatorAccess access) {
    this();
  }

  @Override
  public int compare(Object x, Object y) {
    Item3 i1 = TypeUtil.castTo(x, Item3.class);
    Item3 i2 = TypeUtil.castTo(y, Item3.class);
    if ((i1 == null) || (i2 == null)) {
      throw new IllegalArgumentException(MessageDecoder.decodeString(""));
    }
    if (((i1.getPayload() instanceof ExcludedItem)) || ((i2.getPayload() instanceof ExcludedItem))) {return 0;}
    if (ElementRules.sameRank(i1.getPayload().getHeader().getRank(), i2.getPayload().getHeader().getRank())) return 0;
    return i1.getPayload().getHeader().getRank() < i2.getPayload().getHeader().getRank() ? -1 : 1;
  }
}
