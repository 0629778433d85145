/*
 * Maps each BinaryChoice constant's ordinal to a case number, Primary to 1 and Secondary to 2, for
 * switches over that enum.
 */
package com.spire.pdf.packages;

public class BinaryChoiceSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$BinaryChoice = new int[BinaryChoice.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot at
        // 0.
        try {
            $SwitchMap$com$spire$pdf$packages$BinaryChoice[BinaryChoice.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$BinaryChoice[BinaryChoice.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
