/*
 * Builds a table with one int per DqA constant, indexed by ordinal, that maps eleven listed
 * constants to the case numbers 1 through 11 so a switch can branch on the number. Constants not
 * listed keep 0.
 */
package com.spire.pdf.packages;

/**
 * Switch case numbers for enum constants, indexed by ordinal.
 */
public class KindSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$DqA = new int[DqA.values().length];

    static {
        // Each assignment sits in its own try. A constant absent from the loaded DqA class raises
        // NoSuchFieldError, which is skipped, and leaves that slot at 0 while the remaining
        // entries are still filled.
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___69.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.₯︳.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.ⱷ__2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA._︴_11.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.ℓ︳.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___62.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___107.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___77.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___90.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.ⱷ__3.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.ⱬ__3.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }
}
