/*
 * When the class loads, fills a table indexed by VerticalPosition ordinal with case numbers: 1 for
 * Top, 2 for Middle and 3 for Bottom; any other constant keeps 0. Each assignment catches
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.spire.pdf.packages;

// Maps VerticalPosition ordinals to switch case numbers.
public class VerticalPositionSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$VerticalPosition = new int[VerticalPosition.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$VerticalPosition[VerticalPosition.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VerticalPosition[VerticalPosition.Middle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$VerticalPosition[VerticalPosition.Bottom.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
