/*
 * Maps each SwitchMode ordinal to a case number: 1 to 3 for DEFAULT, ALTERNATE and CUSTOM, with
 * other slots left at 0. Each entry has its own try, so a NoSuchFieldError skips only that slot.
 */
package com.spire.pdf.packages;

/**
 * Switch-case indices for the constants of {@link SwitchMode}.
 */
public class SwitchModeOrdinalMap {

  public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchMode = new int[SwitchMode.values().length];

  static {
    try {
      $SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.DEFAULT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.ALTERNATE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.CUSTOM.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
