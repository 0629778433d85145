package com.spire.pdf.packages;

public class ModeKindSwitchMap {
	
    public static final int[] $SwitchMap$com$spire$pdf$packages$ModeKind = new int[ModeKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
