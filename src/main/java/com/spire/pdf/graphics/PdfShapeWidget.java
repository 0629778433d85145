package com.spire.pdf.graphics;

import android.graphics.RectF;

import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfShapeLayouter;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.security.PdfSignature;

public abstract class PdfShapeWidget extends PdfLayoutWidget {
    /**
     * Gets the shape`s bounding rectangle
     * @return
     */
    public RectF getBounds()
    {
        return PdfRectangle2.toRectF(getPathInternal());
    }

    /**
     * Gets the path.
     */
    public abstract PdfRectangle2 getPath();

    /** The bounds the shape takes, from its own origin. */
    public abstract RectF2 getBoundsInternal();
    private PdfRectangle2 getPathInternal()
    {
        return getPath();
    }

    /**
     * Layout widget.
     * @param context Layout context to use.
     * @return
     */
    @Override
    public PdfLayoutResult layout(LayoutContext context){
        if (context == null)
            throw new NullPointerException(PdfSignature.decodeString(""));

        return new PdfShapeLayouter(this).layout(context);
    }
}
