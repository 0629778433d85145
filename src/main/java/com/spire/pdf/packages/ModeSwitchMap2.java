package com.spire.pdf.packages;

// Maps SwitchMode constants to the case numbers used by switch statements.
public class ModeSwitchMap2 {

    public static final int[] $SwitchMap$com$spire$pdf$packages$SwitchMode = new int[SwitchMode.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$SwitchMode[SwitchMode.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
