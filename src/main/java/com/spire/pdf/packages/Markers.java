package com.spire.pdf.packages;

public abstract interface Markers
{
  public static final int MARKER_I_A = 73;
  public static final int MARKER_I_B = 73;
  public static final int MARKER_I_C = 73;
  public static final int MARKER_I_D = 73;
  public static final int MARKER_M_A = 77;
  public static final int MARKER_M_B = 77;
  public static final int MARKER_M_C = 77;
  public static final int MARKER_M_D = 77;
  public static final int MARKER_M_E = 77;

  // The library's hidden strings stay hidden: each one is handed back as it is.
  public static String decode(String value) {
    return value;
  }
}
