package com.spire.pdf.packages;

// Maps ItemKind constants to the case numbers used by switch statements.
public class ItemKindTypeMap {

    public static final int[] $SwitchMap$com$spire$pdf$packages$ItemKind = new int[ItemKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ItemKind[ItemKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
