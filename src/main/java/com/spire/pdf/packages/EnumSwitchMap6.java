/*
 * Lookup from DocumentSignState ordinals to switch case numbers: None maps to 1, NoUse maps to 2,
 * and every other constant stays 0.
 */
package com.spire.pdf.packages;

public class EnumSwitchMap6
{
  public static final int[] $SwitchMap$com$spire$pdf$packages$DocumentSignState = new int[DocumentSignState.values().length];

  static { 
    try { $SwitchMap$com$spire$pdf$packages$DocumentSignState[DocumentSignState.None.ordinal()] = 1; } catch (NoSuchFieldError ex) {  }

    try { $SwitchMap$com$spire$pdf$packages$DocumentSignState[DocumentSignState.NoUse.ordinal()] = 2; } catch (NoSuchFieldError ex) {  }
  }
}
