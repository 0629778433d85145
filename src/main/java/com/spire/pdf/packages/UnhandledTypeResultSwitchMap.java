/*
 * Maps each UnhandledTypeResult ordinal to a switch label, Normal to 1 and Alternate to 2, leaving
 * other slots 0. Each NoSuchFieldError is caught, so a missing constant only leaves its slot 0.
 */
package com.spire.pdf.packages;

public class UnhandledTypeResultSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$UnhandledTypeResult = new int[UnhandledTypeResult
            .values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$UnhandledTypeResult[UnhandledTypeResult.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$UnhandledTypeResult[UnhandledTypeResult.Alternate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
