package com.spire.pdf.packages;

// Maps ModeKind ordinals to switch case labels.
public class ModeSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$ModeKind = new int[ModeKind.values().length];

    static {
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$ModeKind[ModeKind.Tertiary.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
