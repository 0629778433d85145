/*
 * Captures the drawing settings of a PdfCanvas2 so that restore can write them back later. The
 * settings are compositing, clip, interpolation, page scale and unit, pixel offset, rendering
 * origin, smoothing, transform, text contrast and rendering hint, plus the font reference and
 * matrix for non-bitmap canvases. When the constructor flag is set, the canvas is also reset to
 * defaults, keeping the captured transform and units and appending an extra matrix. The saved link
 * lets one snapshot point to an earlier one.
 */
package com.spire.pdf.packages;

public final class GraphicsState4
{
    public int textRise;
    public int charSpacing;
    public int fontSize;
    public ClipShape renderMode;
    public int dashPhase;
    public int textMode;
    public IntPoint3 matrix;
    public GraphicsCanvas fontRef;
    public float unitScale;
    public Matrix5 transform;
    public Matrix5 canvasMatrix;
    public int horizScale;
    public int lineWidth;
    public int leading;
    private GraphicsState4 saved;
    
    public GraphicsState4(final PdfCanvas2 pdfCanvas2, final boolean b) {
        // Uses the identity matrix, so a reset reapplies only the captured transform.
        this(pdfCanvas2, Matrix5.IDENTITY, b);
    }
    
    public GraphicsState4(final PdfCanvas2 pdfCanvas2, final Matrix5 matrix5, final boolean b) {
        this.matrix = new IntPoint3();
        this.saved = null;
        this.fontSize = pdfCanvas2.getCompositingMode();
        this.textRise = pdfCanvas2.getCompositingQuality();
        this.renderMode = pdfCanvas2.getClip();
        // A BitmapGraphics target has no canvas font reference or matrix to capture, so those
        // fields stay null for it.
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            this.fontRef = pdfCanvas2.getCanvas().getFontRef();
        }
        this.charSpacing = pdfCanvas2.getInterpolationMode();
        this.unitScale = pdfCanvas2.getPageScale();
        this.horizScale = pdfCanvas2.getPageUnit();
        this.leading = pdfCanvas2.getPixelOffsetMode();
        this.matrix = pdfCanvas2.getRenderingOrigin();
        this.lineWidth = pdfCanvas2.getSmoothingMode();
        this.transform = pdfCanvas2.getTransform();
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            this.canvasMatrix = pdfCanvas2.getMatrix();
        }
        this.dashPhase = pdfCanvas2.getTextContrast();
        this.textMode = pdfCanvas2.getTextRenderingHint();
        // The snapshot is taken first because applyDefaults reads the captured transform, page
        // unit and page scale.
        if (b) {
            this.applyDefaults(pdfCanvas2, matrix5);
        }
    }
    
    private void applyDefaults(final PdfCanvas2 pdfCanvas2, final Matrix5 matrix5) {
        // A null font reference, which is always the case for BitmapGraphics, makes the canvas
        // start from a freshly created default state.
        if (this.fontRef == null) {
            pdfCanvas2.initState(pdfCanvas2.createDefaultState());
        }
        pdfCanvas2.setCompositingMode(0);
        pdfCanvas2.setCompositingQuality(0);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.setClip(ClipShape.DEFAULT_CLIP);
        }
        pdfCanvas2.setInterpolationMode(3);
        pdfCanvas2.setPageScale(1.0f);
        pdfCanvas2.setPageUnit(1);
        pdfCanvas2.setPixelOffsetMode(0);
        pdfCanvas2.setSmoothingMode(3);
        // The transform is rebuilt in order: identity, then the captured transform converted with
        // the captured page unit and scale (both were just set to 1), then the extra matrix.
        pdfCanvas2.resetTransform();
        pdfCanvas2.concatTransform(UnitConverter.applyUnitTransform(this.transform.getTransform(), this.horizScale, this.unitScale));
        pdfCanvas2.concatTransform(matrix5.getTransform());
        pdfCanvas2.setTextContrast(4);
        pdfCanvas2.setTextRenderingHint(0);
    }
    
    public GraphicsState4 getSaved() {
        return this.saved;
    }
    
    public void setSaved(final GraphicsState4 saved) {
        this.saved = saved;
    }
    
    /**
     * Writes each captured setting back, with matrix and clip only for non-bitmap canvases and the
     * font reference last.
     */
    public void restore(final PdfCanvas2 pdfCanvas2) {
        pdfCanvas2.setCompositingMode(this.fontSize);
        pdfCanvas2.setCompositingQuality(this.textRise);
        pdfCanvas2.setInterpolationMode(this.charSpacing);
        pdfCanvas2.setPageScale(this.unitScale);
        pdfCanvas2.setPageUnit(this.horizScale);
        pdfCanvas2.setPixelOffsetMode(this.leading);
        pdfCanvas2.setRenderingOrigin(this.matrix);
        pdfCanvas2.setSmoothingMode(this.lineWidth);
        pdfCanvas2.setTransform(this.transform);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.setMatrix(this.canvasMatrix);
            pdfCanvas2.setClip(this.renderMode);
        }
        pdfCanvas2.setTextContrast(this.dashPhase);
        pdfCanvas2.setTextRenderingHint(this.textMode);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.getCanvas().setFontRef(this.fontRef);
        }
    }
    
    /**
     * Restores only the font reference and leaves every other setting as it is.
     */
    public void restoreFont(final PdfCanvas2 pdfCanvas2) {
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.getCanvas().setFontRef(this.fontRef);
        }
    }
}
