package com.spire.pdf.packages;

public interface FilterLimits {
  public static final int MID_LIMIT = 4;
  
  public static final int LOW_LIMIT = 0;
  
  public static final int HIGH_LIMIT = 8;
}
