/*
 * Maps each ColorSpaceKind ordinal to a fixed case number: 1 for CMYK, 2 for Gray and 3 for RGB. A
 * switch over these numbers therefore does not depend on the enum's order; any other ordinal stays
 * 0.
 */
package com.spire.pdf.packages;

public class ColorSpaceSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$ColorSpaceKind = new int[ColorSpaceKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$ColorSpaceKind[ColorSpaceKind.CMYK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ColorSpaceKind[ColorSpaceKind.Gray.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ColorSpaceKind[ColorSpaceKind.RGB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
