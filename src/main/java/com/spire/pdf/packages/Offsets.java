/*
 * Holds named int offsets from 0 to 34 and a reference to a font header table.
 */
package com.spire.pdf.packages;

/**
 * Fixed offset constants.
 */
public final class Offsets {

  public static final int OFFSET_0 = 0;
  public static final int OFFSET_4 = 4;
  public static final int OFFSET_6 = 6;
  public static final int OFFSET_8 = 8;
  public static final int OFFSET_10 = 10;
  public static final int OFFSET_12 = 12;
  public static final int OFFSET_14 = 14;
  public static final int OFFSET_16 = 16;
  public static final int OFFSET_17 = 17;
  public static final int OFFSET_18 = 18;
  public static final int OFFSET_20 = 20;
  public static final int OFFSET_22 = 22;
  public static final int OFFSET_24 = 24;
  public static final int OFFSET_26 = 26;
  public static final int OFFSET_28 = 28;
  public static final int OFFSET_30 = 30;
  public static final int OFFSET_32 = 32;
  public static final int OFFSET_34 = 34;

  public final FontHeaderTable2 table;

  /**
   * The constructor is private, so no code outside this class can create an instance, and the
   * table field is set only from within it.
   */
  private Offsets(FontHeaderTable2 f) {
    table = f;
  }
}
