/*
 * Gives SwitchedKind constants small case numbers by ordinal: PRIMARY maps to 1 and SECONDARY to
 * 2, while other constants stay 0. A NoSuchFieldError for a constant absent at run time is
 * ignored, so that slot stays 0.
 */
package com.spire.pdf.packages;

public class SwitchedKindSwitchMap { 

    public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchedKind = new int[SwitchedKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchedKind[SwitchedKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchedKind[SwitchedKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
