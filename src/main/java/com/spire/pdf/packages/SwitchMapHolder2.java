/*
 * Builds a table once when the class loads, indexed by SwitchKind ordinal, that numbers eight
 * constants from 1 to 8. A switch can then branch on plain int cases.
 */
package com.spire.pdf.packages;

// Maps SwitchKind constants to switch case labels.
public class SwitchMapHolder2 {
    /**
     * Sized by the enum's current constant count. Any slot not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchKind = new int[SwitchKind.values().length];

    static {
        // Each assignment has its own try. A constant missing at run time throws NoSuchFieldError
        // only for its own slot, which stays 0, and the rest still fill in.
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
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchKind[SwitchKind.EIGHTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
