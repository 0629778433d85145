/*
 * Holds the five header values of an sfnt font's offset table exactly as the constructor receives
 * them; the getters only return them, and nothing here computes or checks them.
 */
package com.spire.pdf.packages;

public class SfntOffsetTable
{
  private long sfntVersion;
  private int searchRange;
  private int entrySelector;
  private int numTables;
  private int rangeShift;

  /**
   * The parameters put numTables second, before searchRange, which is not the order of the fields,
   * so callers must follow this order.
   */
  public SfntOffsetTable(long sfntVersion, int numTables, int searchRange, int entrySelector, int rangeShift)
  {
    this.sfntVersion = sfntVersion;
    this.numTables = numTables;
    this.searchRange = searchRange;
    this.entrySelector = entrySelector;
    this.rangeShift = rangeShift;
  }

  public int getSearchRange()
  {
    return this.searchRange;
  }

  public int getNumTables() {
    return this.numTables;
  }

  public long getSfntVersion() {
    return this.sfntVersion;
  }

  public int getRangeShift() {
    return this.rangeShift;
  }

  public int getEntrySelector()
  {
    return this.entrySelector;
  }
}
