/*
 * Fills a lookup array, indexed by `ModeKind` ordinal, with small case numbers when the class
 * loads, so a switch can branch on a mode kind through this array. Several constants share a case
 * number.
 */
package com.spire.pdf.packages;

// Maps ModeKind constants to switch case indices.
public class ModeKindSwitchMap {
	
    /**
     * The array is sized to the number of `ModeKind` constants. Ordinals that no block assigns
     * keep the value 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$ModeKind = new int[ModeKind.values().length];

    static {
        // Each assignment has its own catch for `NoSuchFieldError`, so the class still loads if
        // one constant is absent at run time. The other entries are still filled in.
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try
        {
            // Case numbers are shared between constants. `ML`, `Normal` and `ZETA` map to 1, and
            // `ALTERNATE`, `Alternate` and `ETA` map to 2. `THETA` maps to 3 and `IOTA` maps to 4.
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Normal.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Alternate.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ZETA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ETA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.THETA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.IOTA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
