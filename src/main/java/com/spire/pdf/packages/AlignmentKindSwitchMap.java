/*
 * Maps each AlignmentKind constant's ordinal to a fixed case number from 1 to 5, so switch code
 * can branch on these numbers instead of on ordinals that move when the enum is reordered.
 */
package com.spire.pdf.packages;

public class AlignmentKindSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$packages$AlignmentKind = new int[AlignmentKind.values().length];

    static {
        // Each slot is set in its own try block: a constant missing at run time throws
        // NoSuchFieldError, which is caught and leaves only that slot at 0.
        try {
            $SwitchMap$com$spire$pdf$packages$AlignmentKind[AlignmentKind.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$AlignmentKind[AlignmentKind.Center.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$AlignmentKind[AlignmentKind.Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$AlignmentKind[AlignmentKind.Justify.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$packages$AlignmentKind[AlignmentKind.Distribute.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
