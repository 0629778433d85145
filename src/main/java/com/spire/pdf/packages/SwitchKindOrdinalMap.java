/*
 * Lookup array that maps each SwitchKind ordinal to a case number from 1 to 5, so a switch can
 * branch on fixed labels.
 */
package com.spire.pdf.packages;

// Maps SwitchKind ordinals to switch case labels
public class SwitchKindOrdinalMap {
    /**
     * Sized from SwitchKind.values() at load time; any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchKind = new int[SwitchKind.values().length];

    static {
        // Each store sits in its own try, so a constant missing from the loaded enum leaves only
        // its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
