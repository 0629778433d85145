/*
 * Builds a table, indexed by EntryKind ordinal, that gives FIRST through SIXTH the numbers 1 to 6.
 */
package com.spire.pdf.packages;

/**
 * Maps {@link EntryKind} constants to switch case numbers.
 */
public class EntryKindSwitchMap {
    /**
     * Sized to the run-time count of constants, so every ordinal fits; an entry the static block
     * does not set stays 0, meaning no case number.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$EntryKind = new int[EntryKind.values().length];

    static {
        // Constants missing at run time are skipped.
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
