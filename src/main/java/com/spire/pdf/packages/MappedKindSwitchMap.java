/*
 * Holds a table indexed by MappedKind ordinal that gives case numbers 1 to 3 for PRIMARY,
 * SECONDARY and TERTIARY; any other constant maps to 0.
 */
package com.spire.pdf.packages;

/**
 * Maps {@link MappedKind} constants to switch case numbers.
 */
public class MappedKindSwitchMap {

    public static final int[] $SwitchMap$com$spire$pdf$packages$MappedKind = new int[MappedKind.values().length];

    static {
        // A NoSuchFieldError for a constant absent at run time is caught, so the table still
        // loads.
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
