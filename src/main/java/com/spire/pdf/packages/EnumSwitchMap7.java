/*
 * Maps each EntryKind ordinal to a case number for switch dispatch: PRIMARY to 1, SECONDARY to 2,
 * TERTIARY to 3; any other ordinal stays 0. Each assignment catches NoSuchFieldError, so a
 * constant missing at run time leaves its slot 0 instead of failing class initialization.
 */
package com.spire.pdf.packages;

public class EnumSwitchMap7 {

    public static final int[] $SwitchMap$com$spire$pdf$packages$EntryKind;

    static {

        $SwitchMap$com$spire$pdf$packages$EntryKind = new int[EntryKind.values().length];

        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$spire$pdf$packages$EntryKind[EntryKind.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
