package com.spire.pdf.packages;

import android.util.SizeF;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfTemplate;

/**
 * A metafile as a PDF image: saved, it is a form XObject of the metafile's pixel size whose content
 * plays the metafile's records on the form's canvas; a canvas scales it to the size it is drawn at.
 */
public class PdfRawImage extends PdfImage {

    private final EnhancedMetafile metafile;
    private boolean saved;

    public PdfRawImage(EnhancedMetafile metafile) {
        if (metafile == null) {
            throw new NullPointerException("metafile");
        }
        this.metafile = metafile;
    }

    /**
     * The metafile a renderer plays: the metafile itself, as every kind this library records is played as it is.
     */
    public static EnhancedMetafile forVisitor(EnhancedMetafile metafile) {
        return metafile;
    }

    @Override
    public Image2 getImageData() {
        return this.metafile;
    }

    @Override
    public void save() {
        if (this.saved) {
            return;
        }
        PdfTemplate form = new PdfTemplate(new SizeF(this.metafile.getWidth(), this.metafile.getHeight()));
        PdfCanvas canvas = form.getGraphics();
        PdfPageRenderer renderer = new PdfPageRenderer(new PdfCanvasRenderer(canvas), this.metafile);
        try {
            renderer.renderPage();
        } finally {
            renderer.dispose();
        }
        this.setResourceFrom(form.getElement());
        this.saved = true;
    }

    /** A form has no sampled pixels to interpolate: the setting only saves the image, as a bitmap's does. */
    @Override
    public void setInterpolation(int value) {
        this.save();
    }
}
