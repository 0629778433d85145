/*
 * Lookup table that turns each ColorComponent ordinal into a fixed case number from 1 to 5 (Alpha
 * 1, Red 2, Green 3, Blue 4, Gray 5). A switch over this table keeps working if the enum's
 * constants are reordered.
 */
package com.spire.pdf.packages;

public class EnumSwitchMap9
{
  /**
   * Sized to the enum's constant count. Slots for constants not assigned below stay 0.
   */
  public static final int[] $SwitchMap$com$spire$pdf$packages$ColorComponent = new int[ColorComponent.values().length];

  static
  {
    // Each assignment sits in its own try, so a constant missing from ColorComponent leaves only
    // its own slot at 0.
    try {
      $SwitchMap$com$spire$pdf$packages$ColorComponent[ColorComponent.Alpha.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1)
    {
    }

    try
    {
      $SwitchMap$com$spire$pdf$packages$ColorComponent[ColorComponent.Red.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2)
    {
    }

    try
    {
      $SwitchMap$com$spire$pdf$packages$ColorComponent[ColorComponent.Green.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3)
    {
    }

    try
    {
      $SwitchMap$com$spire$pdf$packages$ColorComponent[ColorComponent.Blue.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError4)
    {
    }

    try
    {
      $SwitchMap$com$spire$pdf$packages$ColorComponent[ColorComponent.Gray.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError5)
    {
    }
  }
}
