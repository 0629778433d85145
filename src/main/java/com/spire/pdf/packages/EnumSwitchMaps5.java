/*
 * Maps enum ordinals to fixed case numbers so that code switching over PlacementKind or ItemKind
 * can branch on an int. Each listed constant gets 1, 2, 3 and so on, and any ordinal not listed
 * stays 0. Each assignment sits in its own try block that swallows NoSuchFieldError, so a constant
 * missing at run time leaves its slot 0 instead of failing class initialization.
 */
package com.spire.pdf.packages;

// Ordinal lookup tables for switches over PlacementKind and ItemKind.
public class EnumSwitchMaps5 {
    public static final int[] $SwitchMap$com$spire$pdf$packages$PLA = new int[PlacementKind.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$packages$DqA;

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$PLA[PlacementKind.LEADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$PLA[PlacementKind.CENTRAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$PLA[PlacementKind.TRAILING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from ItemKind.values() here, after the PlacementKind table is filled; for example,
        // the slot at ItemKind.NESTED.ordinal() receives 3.
        $SwitchMap$com$spire$pdf$packages$DqA = new int[ItemKind.values().length];
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[ItemKind.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[ItemKind.COMPOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[ItemKind.NESTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[ItemKind.LINKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$DqA[ItemKind.EXTENDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
