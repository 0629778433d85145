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
    public Matrix5 fillColor;
    public Matrix5 strokeColor;
    public int horizScale;
    public int lineWidth;
    public int leading;
    private GraphicsState4 saved;
    
    public GraphicsState4(final PdfCanvas2 pdfCanvas2, final boolean b) {
        this(pdfCanvas2, Matrix5.IDENTITY, b);
    }
    
    public GraphicsState4(final PdfCanvas2 pdfCanvas2, final Matrix5 matrix5, final boolean b) {
        this.matrix = new IntPoint3();
        this.saved = null;
        this.fontSize = pdfCanvas2.getFontSize();
        this.textRise = pdfCanvas2.getTextRise();
        this.renderMode = pdfCanvas2.getRenderMode();
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            this.fontRef = pdfCanvas2.getCanvas().getFontRef();
        }
        this.charSpacing = pdfCanvas2.getCharSpacing();
        this.unitScale = pdfCanvas2.getUnitScale();
        this.horizScale = pdfCanvas2.getHorizScale();
        this.leading = pdfCanvas2.getLeading();
        this.matrix = pdfCanvas2.getMatrix();
        this.lineWidth = pdfCanvas2.getLineWidth();
        this.fillColor = pdfCanvas2.getFillColor();
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            this.strokeColor = pdfCanvas2.getStrokeColor();
        }
        this.dashPhase = pdfCanvas2.getDashPhase();
        this.textMode = pdfCanvas2.getTextMode();
        if (b) {
            this.applyDefaults(pdfCanvas2, matrix5);
        }
    }
    
    private void applyDefaults(final PdfCanvas2 pdfCanvas2, final Matrix5 matrix5) {
        if (this.fontRef == null) {
            pdfCanvas2.initState(pdfCanvas2.createDefaultState());
        }
        pdfCanvas2.setFontSize(0);
        pdfCanvas2.setTextRise(0);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.setRenderMode(ClipShape.DEFAULT_CLIP);
        }
        pdfCanvas2.setCharSpacing(3);
        pdfCanvas2.setUnitScale(1.0f);
        pdfCanvas2.setHorizScale(1);
        pdfCanvas2.setLeading(0);
        pdfCanvas2.setLineWidth(3);
        pdfCanvas2.resetTransform();
        pdfCanvas2.concatTransform(UnitConverter.applyUnitTransform(this.fillColor.getTransform(), this.horizScale, this.unitScale));
        pdfCanvas2.concatTransform(matrix5.getTransform());
        pdfCanvas2.setDashPhase(4);
        pdfCanvas2.setTextMode(0);
    }
    
    public GraphicsState4 getSaved() {
        return this.saved;
    }
    
    public void setSaved(final GraphicsState4 saved) {
        this.saved = saved;
    }
    
    public void restore(final PdfCanvas2 pdfCanvas2) {
        pdfCanvas2.setFontSize(this.fontSize);
        pdfCanvas2.setTextRise(this.textRise);
        pdfCanvas2.setRenderMode(this.renderMode);
        pdfCanvas2.setCharSpacing(this.charSpacing);
        pdfCanvas2.setUnitScale(this.unitScale);
        pdfCanvas2.setHorizScale(this.horizScale);
        pdfCanvas2.setLeading(this.leading);
        pdfCanvas2.setMatrix(this.matrix);
        pdfCanvas2.setLineWidth(this.lineWidth);
        pdfCanvas2.setFillColor(this.fillColor);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.setStrokeColor(this.strokeColor);
        }
        pdfCanvas2.setDashPhase(this.dashPhase);
        pdfCanvas2.setTextMode(this.textMode);
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.getCanvas().setFontRef(this.fontRef);
        }
    }
    
    public void restoreFont(final PdfCanvas2 pdfCanvas2) {
        if (!(pdfCanvas2 instanceof BitmapGraphics)) {
            pdfCanvas2.getCanvas().setFontRef(this.fontRef);
        }
    }
}
