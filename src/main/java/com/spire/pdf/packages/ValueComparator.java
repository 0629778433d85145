/*
 * Orders instances by sortKey in ascending order, and tag plays no part in the comparison.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ValueComparator
  implements Comparator<ValueComparator>
{
  public int tag;
  public int sortKey;

  private ValueComparator()
  {
  }

  public ValueComparator(ValueComparatorAccess access)
  {
    this();
  }

  @Override
  public int compare(ValueComparator first, ValueComparator second)
  {
    // The sign of the subtraction gives the order, so keys 3 and 5 give -2.
    return first.sortKey - second.sortKey;
  }
}
