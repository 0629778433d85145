package com.spire.pdf.graphics;

import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ContentWriter2;

/**
 * What fills an area: a solid colour or a gradient. A brush writes to a page's content the
 * operators that make it current, given the brush that was current before it; each write
 * returns whether it changed anything.
 *
 * Each way of writing has two names, the one solid brushes implement (writeFill ...) and the
 * one gradient brushes implement (applyBrush ...); here each name hands on to the other, so a
 * brush that implements either answers both.
 */
public abstract class PdfBrush {

    /** A copy of the brush that shares nothing with it. */
    public abstract PdfBrush deepClone();

    public boolean writeFill(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                             boolean force, ColorSpaceType3 colorSpace, boolean convert) {
        return applyBrush(current, content, resources, force, colorSpace, convert);
    }

    public boolean applyBrush(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                              boolean force, ColorSpaceType3 colorSpace, boolean convert) {
        return writeFill(current, content, resources, force, colorSpace, convert);
    }

    public boolean writeStroke(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                               boolean force, ColorSpaceType3 colorSpace) {
        return applyBrush(current, content, resources, force, colorSpace);
    }

    public boolean applyBrush(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                              boolean force, ColorSpaceType3 colorSpace) {
        return writeStroke(current, content, resources, force, colorSpace);
    }

    public boolean writeClipped(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                                boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                                boolean forceInternal) {
        return applyBrush(current, content, resources, force, colorSpace, strokeOperator, forceInternal);
    }

    public boolean applyBrush(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                              boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                              boolean forceInternal) {
        return writeClipped(current, content, resources, force, colorSpace, strokeOperator, forceInternal);
    }

    public boolean writeCombined(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                                 boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                                 boolean forceInternal, boolean convert) {
        return applyBrush(current, content, resources, force, colorSpace, strokeOperator, forceInternal, convert);
    }

    public boolean applyBrush(PdfBrush current, ContentWriter2 content, CanvasTask resources,
                              boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                              boolean forceInternal, boolean convert) {
        return writeCombined(current, content, resources, force, colorSpace, strokeOperator, forceInternal, convert);
    }

    /** Writes the operators that bring back the default colour, black. */
    public void writeDefault(ContentWriter2 content) {
        resetBrush(content);
    }

    public void resetBrush(ContentWriter2 content) {
        writeDefault(content);
    }
}
