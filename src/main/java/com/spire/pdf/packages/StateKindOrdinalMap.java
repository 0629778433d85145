/*
 * Holds a table indexed by StateKind ordinal that gives First to Fourth the case numbers 1 to 4,
 * with 0 for any other constant. Each NoSuchFieldError is swallowed, so a constant absent at run
 * time only leaves its entry unset.
 */
package com.spire.pdf.packages;

// Maps StateKind constants to the case indices of a switch statement.
public class StateKindOrdinalMap {
   public static final int[] $SwitchMap$com$spire$pdf$packages$StateKind = new int[StateKind.values().length];

   static {
      try {
         $SwitchMap$com$spire$pdf$packages$StateKind[StateKind.First.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$StateKind[StateKind.Second.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$StateKind[StateKind.Third.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$spire$pdf$packages$StateKind[StateKind.Fourth.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
