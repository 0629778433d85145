/*
 * Holds what one piece of cell content carries: its text or image, the brush, font and string
 * format used to draw it, and the image's position and size. The location is kept as an internal
 * Point4. setLocation and setImageLocation write the same field, the latter converting from an
 * android PointF, and getImageLocation converts it back. The image size is stored as a SizeVector
 * and converted on each get and set. No getter here creates a default.
 */
package com.spire.pdf.grid;

import android.graphics.PointF;
import android.util.SizeF;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

public class PdfGridCellContent {
    /**
     * Starts at the origin rather than unset.
     */
    private Point4 location = Point4.origin();
    private PdfImage image;
    private String text;
    private PdfBrush brush;
    private PdfFontBase font;
    private PdfStringFormat stringFormat;
    private boolean imageNewline;
    /**
     * Null until setImageSize is called.
     */
    private SizeVector imageDims;

    private void setImageDims(SizeVector value) {
        this.imageDims = value;
    }

    public void setLocation(Point4 newValue) {
        this.location = newValue;
    }

    public Point4 getLocation() {
        return this.location;
    }

    public PdfBrush getBrush() {
        return this.brush;
    }

    public PdfFontBase getFont() {
        return this.font;
    }

    public PdfImage getImage() {
        return this.image;
    }

    public PointF getImageLocation() {
        return Point4.toPointF(this.location);
    }

    public boolean getImageNewline() {
        return this.imageNewline;
    }

    public SizeF getImageSize() {
        return SizeVector.toSizeF(getImageDims());
    }

    public PdfStringFormat getStringFormat() {
        return this.stringFormat;
    }

    public String getText() {
        return this.text;
    }

    public SizeVector getImageDims() {
        return this.imageDims;
    }

    public void setBrush(PdfBrush value) {
        this.brush = value;
    }

    public void setFont(PdfFontBase value) {
        this.font = value;
    }

    public void setImage(PdfImage value) {
        this.image = value;
    }

    public void setImageLocation(PointF value) {
        this.location = Point4.fromPointF(value);
    }

    public void setImageNewline(boolean isNewline) {
        this.imageNewline = isNewline;
    }

    public void setImageSize(SizeF s) {
        setImageDims(SizeVector.fromSizeF(s));
    }

    public void setStringFormat(PdfStringFormat value) {
        this.stringFormat = value;
    }

    public void setText(String value) {
        this.text = value;
    }
}
