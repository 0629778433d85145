/*
 * Maps AlternateMode ordinals to switch case numbers, Primary to 1 and Alternate to 2; a constant
 * missing at run time is caught and its slot stays 0.
 */
package com.spire.pdf.packages;

public class EnumSwitchMap5 {
    public static final int[] $SwitchMap$com$spire$pdf$packages$AlternateMode = new int[AlternateMode.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$AlternateMode[AlternateMode.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$AlternateMode[AlternateMode.Alternate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
