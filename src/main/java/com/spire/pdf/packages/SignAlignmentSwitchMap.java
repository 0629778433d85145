/*
 * Holds two tables that turn enum ordinals into fixed case numbers. One covers SignTextAlignment,
 * with Left 1, Right 2 and Center 3. The other covers SignContentType, with Image 1, Label 2, Text
 * 3, Detail 4, Graphic 5 and Empty 6. Switches keyed by these numbers keep working if either
 * enum's order changes, and ordinals without an entry stay 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.SignTextAlignment;

public class SignAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$spire$pdf$security$SignTextAlignment = new int[SignTextAlignment.values().length];
    /**
     * Assigned in the static block, once the first table's entries are set.
     */
    public static final int[] $SwitchMap$com$spire$pdf$packages$SignContentType;

    static {
        try {
            // Each store has its own catch for NoSuchFieldError, so one failed lookup leaves only
            // that entry at 0 while the others are still set.
            $SwitchMap$com$spire$pdf$security$SignTextAlignment[SignTextAlignment.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$security$SignTextAlignment[SignTextAlignment.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$security$SignTextAlignment[SignTextAlignment.Center.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from SignContentType.values(), so it has one slot per constant present when the
        // class loads.
        $SwitchMap$com$spire$pdf$packages$SignContentType = new int[SignContentType.values().length];
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Label.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Text.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Detail.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Graphic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$packages$SignContentType[SignContentType.Empty.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
