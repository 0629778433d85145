/*
 * At class load, builds an int table indexed by each ImageType constant's ordinal, so a switch can
 * branch on a fixed case number instead of on the ordinal itself. Seven constants get cases 1 to
 * 7, and any slot that is never set keeps 0.
 */
package com.spire.pdf.packages;

// Maps ImageType constants to switch case numbers.
public class ImageTypeSwitchMap {
    /**
     * Sized from ImageType.values(), so every ordinal has a slot, including those of constants not
     * listed below.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$ImageType = new int[ImageType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant skips
        // only that entry and the rest are still filled.
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$ImageType[ImageType.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
