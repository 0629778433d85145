/*
 * A static table indexed by Mode ordinal, filled once when the class initializes; the four listed
 * constants get 1 to 4, and any other ordinal keeps 0.
 */
package com.spire.pdf.packages;

// Maps Mode constants to the case numbers of a switch statement.
public class ModeSwitchMap7 {
    public static final int[] $SwitchMap$com$spire$pdf$packages$Mode = new int[Mode.values().length];

    static {
        // Each slot has its own catch, so a Mode constant that no longer exists leaves only its
        // own slot at 0 and the rest are still filled.
        try {
            $SwitchMap$com$spire$pdf$packages$Mode[Mode.MODE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$Mode[Mode.MODE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$Mode[Mode.MODE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$Mode[Mode.MODE_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
