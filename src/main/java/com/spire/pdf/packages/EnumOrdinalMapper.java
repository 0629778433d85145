/*
 * Maps the ordinal of each VariantKind constant to a fixed case number from 1 to 5, so switches
 * can branch on a stable int. Each assignment sits in its own try, so a constant missing at run
 * time leaves its slot at 0 instead of failing class loading.
 */
package com.spire.pdf.packages;

/**
 * Ordinal lookup table used by switches over VariantKind.
 */
public class EnumOrdinalMapper
{
    public static final int[] $SwitchMap$com$spire$pdf$packages$VariantKind = new int[VariantKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$VariantKind[VariantKind.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VariantKind[VariantKind.Second.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VariantKind[VariantKind.Third.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VariantKind[VariantKind.Fourth.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VariantKind[VariantKind.Fifth.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
