/*
 * Mutable record holding an index, an enabled flag and the EntryTarget it refers to.
 */
package com.spire.pdf.packages;

public class IndexedEntry
{
  public int index;
  public boolean enabled;
  public EntryTarget target;

  public IndexedEntry(int index, EntryTarget target, boolean enabled)
  {
    this.index = index;

    this.enabled = enabled;

    this.target = target;
  }
}
