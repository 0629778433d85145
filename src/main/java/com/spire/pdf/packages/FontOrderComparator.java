/*
 * Sorts NamedEntry3 objects in ascending order of their source's index.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class FontOrderComparator
  implements Comparator
{
  @Override
  public int compare(Object a, Object b)
  {
    return ((NamedEntry3)a).source.index - ((NamedEntry3)b).source.index;
  }
}
