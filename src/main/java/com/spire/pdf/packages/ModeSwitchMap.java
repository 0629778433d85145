/*
 * Two lookup tables map enum ordinals to switch case numbers. The ModeKind table gives 1, 2 and 3
 * to Primary, Secondary and Tertiary. The DqA table gives 1 to 5 to five of that enum's constants
 * in the order listed. Any ordinal that is not assigned stays 0. Each store has its own guard, so
 * one missing constant only leaves its slot at 0.
 */
package com.spire.pdf.packages;

// Maps ModeKind ordinals to switch case labels.
/**
 * Switch case numbers for enum constants, indexed by ordinal.
 */
public class ModeSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$ModeKind = new int[ModeKind.values().length];
    /**
     * Sized to all DqA constants, though only the five assigned below get a nonzero case number.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$DqA = new int[DqA.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Tertiary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers here follow the order of the statements, not the order of the ordinals.
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.₭__2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA._︳_12.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA._︴_16.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA._︴_9.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[DqA.___273.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
