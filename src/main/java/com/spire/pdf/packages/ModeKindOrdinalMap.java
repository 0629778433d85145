/*
 * Holds a table indexed by ModeKind ordinal that gives the five listed constants the case numbers
 * 1 to 5, with None as 3; any other entry stays 0. Each catch ignores NoSuchFieldError, so the
 * table still loads when a named constant is absent from the enum at run time.
 */
package com.spire.pdf.packages;

// Maps ModeKind constants to the case indices of a switch statement.
public class ModeKindOrdinalMap {
   public static final int[] $SwitchMap$com$spire$pdf$packages$ModeKind = new int[ModeKind.values().length];

   static {
      try {
         $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.First.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Second.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.None.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Third.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Fourth.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
