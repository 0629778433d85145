/*
 * Builds three lookup tables that turn an enum constant's ordinal into a small case number, so
 * that other code can switch on a plain int for alignment, dock and template values. All three
 * tables are filled once, in the static initializer, the first time the class is loaded. Each slot
 * starts at 0, so any constant not listed here maps to 0 and falls to a switch's default branch.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfAlignmentStyle;
import com.spire.pdf.PdfDockStyle;
import com.spire.pdf.TemplateType;

public class EnumSwitchMaps14 {
    /**
     * Indexed by PdfAlignmentStyle ordinal; the nine positions from TopLeft to BottomRight get 1
     * to 9 in reading order, row by row.
     */
    public static final int[] $SwitchMap$com$spire$pdf$PdfAlignmentStyle = new int[PdfAlignmentStyle.values().length];
    /**
     * Assigned in the static block rather than inline; indexed by PdfDockStyle ordinal, with Left,
     * Top, Right, Bottom and Fill mapped to 1 through 5.
     */
    public static final int[] $SwitchMap$com$spire$pdf$PdfDockStyle;
    public static final int[] $SwitchMap$com$spire$pdf$TemplateType;

    static {
        // Each assignment has its own try, so if the enum loaded at run time lacks one constant,
        // the NoSuchFieldError leaves only that slot at 0 and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.TopCenter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.TopRight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.MiddleLeft.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.MiddleCenter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.MiddleRight.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.BottomLeft.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.BottomCenter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfAlignmentStyle[PdfAlignmentStyle.BottomRight.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The array length comes from values() at run time, so it always matches the loaded enum
        // and an ordinal lookup cannot go out of bounds.
        $SwitchMap$com$spire$pdf$PdfDockStyle = new int[PdfDockStyle.values().length];
        try {
            $SwitchMap$com$spire$pdf$PdfDockStyle[PdfDockStyle.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfDockStyle[PdfDockStyle.Top.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfDockStyle[PdfDockStyle.Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfDockStyle[PdfDockStyle.Bottom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfDockStyle[PdfDockStyle.Fill.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // TemplateType maps Top, Bottom, Left and Right to 1 through 4; any other constant keeps
        // 0.
        $SwitchMap$com$spire$pdf$TemplateType = new int[TemplateType.values().length];
        try {
            $SwitchMap$com$spire$pdf$TemplateType[TemplateType.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$TemplateType[TemplateType.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$TemplateType[TemplateType.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$TemplateType[TemplateType.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
