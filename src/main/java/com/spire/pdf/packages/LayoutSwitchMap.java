package com.spire.pdf.packages;

// Ordinal lookup table used by switch statements over RowColumnMode.
public class LayoutSwitchMap {
   /**
    * Indexed by RowColumnMode ordinal; None, Rows and Columns map to case labels 1, 2 and 3, and
    * any other slot stays 0.
    */
   public static final int[] $SwitchMap$com$spire$pdf$packages$RowColumnMode = new int[RowColumnMode.values().length];

   static {
      // NoSuchFieldError is swallowed so that a constant missing from the enum at run time leaves
      // its slot at 0 instead of failing class initialisation.
      try {
         $SwitchMap$com$spire$pdf$packages$RowColumnMode[RowColumnMode.None.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$spire$pdf$packages$RowColumnMode[RowColumnMode.Rows.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$spire$pdf$packages$RowColumnMode[RowColumnMode.Columns.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

   }
}
