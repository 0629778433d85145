/*
 * Maps the ordinal of each MappedKind constant to a fixed case number from 1 to 5, so switch
 * statements keep their cases even if the constants are reordered.
 */
package com.spire.pdf.packages;

public class KindOrdinalMapping
{
    /**
     * Sized to all constants; the slot of any constant not set below stays 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$MappedKind = new int[MappedKind.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$MappedKind[MappedKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
