/*
 * Translates ModeType ordinals into case numbers 1 to 3 for switch statements; ordinals left unset
 * keep 0.
 */
package com.spire.pdf.packages;

public class OrdinalSwitchMap {
  /**
   * Sized by ModeType.values() at class initialisation, so every ordinal has a slot.
   */
  public static final int[] $SwitchMap$com$spire$pdf$packages$ModeType = new int[ModeType.values().length];

  // constants absent at run time are skipped
  static {
    try {
      $SwitchMap$com$spire$pdf$packages$ModeType[ModeType.PRIMARY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$spire$pdf$packages$ModeType[ModeType.SECONDARY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$spire$pdf$packages$ModeType[ModeType.TERTIARY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
