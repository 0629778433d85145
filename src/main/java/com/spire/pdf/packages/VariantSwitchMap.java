/*
 * Builds a lookup table indexed by Variant ordinal. PRIMARY, SECONDARY and TERTIARY get 1, 2 and
 * 3, and every other slot stays 0. Each assignment is guarded on its own, so a constant that
 * cannot be found leaves only its own slot unset.
 */
package com.spire.pdf.packages;

// Maps Variant constants to the case numbers of a switch over them.
public class VariantSwitchMap {
    /**
     * Sized to the number of Variant constants so that any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$Variant = new int[Variant.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$Variant[Variant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$Variant[Variant.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$Variant[Variant.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
