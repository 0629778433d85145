/*
 * Lookup tables that turn a constant of either enum into a small case number for switch
 * statements. Each array is indexed by ordinal; listed constants get numbers counting from 1, and
 * all others keep 0. The static block fills the ova table first, then allocates and fills the hVa
 * table.
 */
package com.spire.pdf.packages;

// Switch tables mapping enum ordinals to case indices.
public class EnumSwitchMaps7
{
    /**
     * Sized from values(), so every ordinal of the enum as loaded has a slot; for example ova.None
     * maps to 6.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$ova = new int[ova.values().length];
    /**
     * Final but not assigned here; the static initializer gives it its single value after the
     * first table is filled.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$hVa;

    static {
        // Each assignment is guarded on its own, so a constant missing from the loaded enum raises
        // NoSuchFieldError only for itself; its slot stays 0 and the remaining mappings still run.
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.___6.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.Ⱬ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.ⱴ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.___2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.__.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ova[ova.None.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Same scheme for the second enum, whose ten listed constants get the numbers 1 through
        // 10.
        $SwitchMap$com$spire$pdf$packages$hVa = new int[hVa.values().length];
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___25.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___28.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.₲.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.ⱬ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.Name.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___11.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___29.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.___27.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$hVa[hVa.Ⱬ.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }
}
