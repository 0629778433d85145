/*
 * Lookup table that maps each SelectorKind ordinal to a case number from 1 to 5 for switch
 * statements.
 */
package com.spire.pdf.packages;

public class SelectorKindSwitchMap {
    /**
     * The array is sized to the enum's constant count, and any ordinal that is not assigned below
     * stays 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$SelectorKind = new int[SelectorKind.values().length];

    static {
        // Each entry has its own try block, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            $SwitchMap$com$spire$pdf$packages$SelectorKind[SelectorKind.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$SelectorKind[SelectorKind.BETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$SelectorKind[SelectorKind.GAMMA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$SelectorKind[SelectorKind.DELTA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$SelectorKind[SelectorKind.EPSILON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
