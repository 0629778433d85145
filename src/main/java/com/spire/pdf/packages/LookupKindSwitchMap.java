/*
 * Maps each LookupKind constant's ordinal to a case number, ByIndex to 1, ById to 2 and Name to 3,
 * for switches over that enum.
 */
package com.spire.pdf.packages;

public class LookupKindSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$LookupKind = new int[LookupKind.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            $SwitchMap$com$spire$pdf$packages$LookupKind[LookupKind.ByIndex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$LookupKind[LookupKind.ById.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$LookupKind[LookupKind.Name.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
