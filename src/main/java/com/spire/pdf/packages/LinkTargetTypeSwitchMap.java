/*
 * Lookup table from LinkTargetType ordinals to switch case numbers, where only Url maps to 1.
 */
package com.spire.pdf.packages;

public class LinkTargetTypeSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$LinkTargetType = new int[LinkTargetType.values().length];

    static {
        try {
            // If Url is missing at run time, the error is swallowed and every entry stays 0.
            $SwitchMap$com$spire$pdf$packages$LinkTargetType[LinkTargetType.Url.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
