/*
 * Holds a table indexed by Compression ordinal that gives each listed constant a fixed case number
 * from 1 to 4, and leaves 0 for any other constant.
 */
package com.spire.pdf.packages;

// Ordinal lookup used by switches over Compression.
public class EnumOrdinalMap5
{
    public static final int[] $SwitchMap$com$spire$pdf$packages$Compression = new int[Compression.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$spire$pdf$packages$Compression[Compression.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Compression[Compression.FLATE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Compression[Compression.LZW.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$spire$pdf$packages$Compression[Compression.RUN_LENGTH.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {}
    }
}
