/*
 * Orders page contexts by ascending PageContext.getIndex; equal indexes compare as 0.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class IndexComparator
  implements Comparator<PageContext>
{
  @Override
  public int compare(PageContext first, PageContext second)
  {
    return PageContext.getIndex(first) - PageContext.getIndex(second);
  }
}
