/*
 * Maps each KeySize constant's ordinal to a fixed case number, so code can switch on KeySize
 * through a plain int.
 */
package com.spire.pdf.packages;

public class EnumOrdinalMap9 {
    /**
     * Sized to the number of KeySize constants. Any slot not set below stays 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$KeySize = new int[KeySize.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 while the others are still filled.
        try {
            $SwitchMap$com$spire$pdf$packages$KeySize[KeySize.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError err1) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$KeySize[KeySize.BITS_40.ordinal()] = 2;
        } catch (NoSuchFieldError err2) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$KeySize[KeySize.BITS_128.ordinal()] = 3;
        } catch (NoSuchFieldError err3) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$KeySize[KeySize.AESV2_128.ordinal()] = 4;
        } catch (NoSuchFieldError err4) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$KeySize[KeySize.AESV2_256.ordinal()] = 5;
        } catch (NoSuchFieldError err5) {
        }
    }
}
