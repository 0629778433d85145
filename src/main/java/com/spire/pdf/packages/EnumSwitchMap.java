package com.spire.pdf.packages;

// Holder of the compiler-made switch table for a switch over an enum.
public class EnumSwitchMap {
   // case labels for switches over SwitchKind
   public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchKind = new int[SwitchKind.values().length];

   static {
      try {
         $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
