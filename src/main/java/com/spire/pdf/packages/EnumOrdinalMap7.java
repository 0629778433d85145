/*
 * Builds a table once, when the class loads, indexed by ItemKind ordinal. It gives PRIMARY through
 * QUATERNARY the values 1 to 4, and the slot of every other constant keeps 0.
 */
package com.spire.pdf.packages;

// Maps ItemKind ordinals to switch case labels
public class EnumOrdinalMap7
{
  public static final int[] $SwitchMap$com$spire$pdf$packages$ItemKind = new int[ItemKind.values().length];
  
  static
  {
    // Each store sits in its own try block. A constant missing at run time raises
    // NoSuchFieldError, which leaves only that slot at 0 and lets the other stores go ahead.
    try
    {
      $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.PRIMARY.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.SECONDARY.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.TERTIARY.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.QUATERNARY.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
  }
}
