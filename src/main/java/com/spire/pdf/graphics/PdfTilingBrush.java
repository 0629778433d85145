package com.spire.pdf.graphics;

import android.util.SizeF;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.PdfStream;

/**
 * A brush that fills with a tile repeated across the area: a coloured tiling pattern
 * (/PatternType 1 /PaintType 1) whose tile its graphics draw, repeated every step.
 */
public class PdfTilingBrush extends PdfBrush implements IPdfWrapper {
    private final PdfStream pattern = new PdfStream();
    private final SizeF size;
    private PdfPageResources resources;
    private PdfCanvas graphics;
    private boolean stroking;

    public PdfTilingBrush(SizeF size) {
        this.size = size;
        pattern.setName("Type", "Pattern");
        pattern.setNumber("PatternType", 1);
        pattern.setNumber("PaintType", 1);
        pattern.setNumber("TilingType", 1);
        pattern.setItem("BBox", new PdfArray2(new float[]{0.0f, 0.0f, size.getWidth(), size.getHeight()}));
        setStep(size.getWidth(), size.getHeight());
    }

    /**
     * The graphics that draw the tile, made the first time they are asked for.
     */
    public PdfCanvas getGraphics() {
        if (graphics == null) {
            graphics = new PdfCanvas(size, new CanvasTask(null) {
                @Override
                public PdfPageResources createPainter() {
                    if (resources == null) {
                        resources = new PdfPageResources();
                        pattern.setItem("Resources", resources);
                    }
                    return resources;
                }
            }, pattern);
            graphics.initTextMatrix();
        }
        return graphics;
    }

    /** Whether the brush paints strokes (else fills). */
    public void setStroking(boolean stroking) {
        this.stroking = stroking;
    }

    /** The distance from one tile to the next, across and down. */
    public void setStep(float x, float y) {
        pattern.setNumber("XStep", x);
        pattern.setNumber("YStep", y);
    }

    /** The matrix from the pattern's space to the default space of the page. */
    public void setTransformMatrix(Matrix5 matrix) {
        pattern.setItem("Matrix", new PdfArray2(matrix.getElements()));
    }

    @Override
    public PdfObject3 getElement() {
        return pattern;
    }

    @Override
    public boolean applyBrush(PdfBrush current, ContentWriter2 writer, CanvasTask task,
                              boolean force, ColorSpaceType3 colorSpace, boolean convert) {
        if (current == this && !force) {
            return false;
        }
        writer.writeNameWithFlag("Pattern", stroking);
        writer.writeDashPattern(null, task.createPainter().getResourceName(this), stroking);
        return true;
    }

    @Override
    public boolean applyBrush(PdfBrush current, ContentWriter2 writer, CanvasTask task,
                              boolean force, ColorSpaceType3 colorSpace) {
        return applyBrush(current, writer, task, force, colorSpace, false);
    }

    @Override
    public boolean applyBrush(PdfBrush current, ContentWriter2 writer, CanvasTask task,
                              boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                              boolean forceInternal) {
        return applyBrush(current, writer, task, force, colorSpace, false);
    }

    @Override
    public boolean applyBrush(PdfBrush current, ContentWriter2 writer, CanvasTask task,
                              boolean force, ColorSpaceType3 colorSpace, boolean strokeOperator,
                              boolean forceInternal, boolean convert) {
        return applyBrush(current, writer, task, force, colorSpace, false);
    }

    /** A pattern leaves nothing to reset before the next brush, as with the gradient brush. */
    @Override
    public void resetBrush(ContentWriter2 writer) {
    }

    /** A brush with a copy of this one's tile, step and matrix. */
    @Override
    public PdfBrush deepClone() {
        PdfTilingBrush copy = new PdfTilingBrush(size);
        copy.pattern.setItem("XStep", pattern.get("XStep"));
        copy.pattern.setItem("YStep", pattern.get("YStep"));
        if (pattern.get("Matrix") != null) {
            copy.pattern.setItem("Matrix", pattern.get("Matrix"));
        }
        copy.pattern.setContent(pattern.getDecodedBytes());
        if (resources != null) {
            copy.resources = new PdfPageResources(resources);
            copy.pattern.setItem("Resources", copy.resources);
        }
        copy.stroking = stroking;
        return copy;
    }
}
