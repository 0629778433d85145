/*
 * Wraps a PdfImage2 as an element of a BaseIterator-based content model. The bounds rectangle is
 * built from the image's document state and size settings, and translate, getBounds, getPosition
 * and getCenter all work on it. Text queries return neutral values such as zero sizes, empty
 * strings and no style. hasNext, iterator and reset throw IllegalStateException and next returns
 * null, so callers must not iterate this element. accept hands a visitor a rebuilt PdfImage2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class ImageElement extends BaseIterator {
    /**
     * All three constants equal 1, so the divisions in the constructors and in accept leave width
     * and height unchanged.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 1;
    public static final int MODE_THREE = 1;
    private boolean visible = false;
    /**
     * Stays -1 when the single-argument constructor is used.
     */
    private int index = -1;
    private PdfImage2 source;
    private PdfRectangle2 matrix;

    public ImageElement(PdfImage2 image) {
        this.source = image;
        SizeVector size = image.getSettings();
        size.setWidth(size.getWidth() / MODE_ONE);
        size.setHeight(size.getHeight() / MODE_ONE);
        this.matrix = new PdfRectangle2(image.getDocState(), size);
    }

    public ImageElement(PdfImage2 image, int index) {
        this.source = image;
        SizeVector size = image.getSettings();
        size.setWidth(size.getWidth() / MODE_THREE);
        size.setHeight(size.getHeight() / MODE_TWO);
        this.index = index;
        this.matrix = new PdfRectangle2(image.getDocState(), size);
    }

    @Override
    public PdfRectangle2 getBounds() {
        return this.matrix.Clone();
    }

    public byte[] getData() {
        return this.source.getBytes();
    }

    @Override
    public float getFontSize() {
        return 0.0f;
    }

    @Override
    public float getCharacterSpacing() {
        return 0.0f;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public float getHorizontalScale() {
        return 1.0f;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setClipBounds(PdfRectangle2 rectangle) {
    }

    @Override
    public PdfRectangle2 getClipBounds() {
        // Always an empty rectangle, matching setClipBounds, which ignores its argument.
        return PdfRectangle2.fromRectangle(Rectangle3.EMPTY.Clone());
    }

    @Override
    public void translate(Point4 point) {
        this.matrix.translate(point);
    }

    public Object unsupportedOperation() {
        throw new IllegalStateException(Labels2.decodeString(""));
    }

    @Override
    public void accept(ClipHandler visitor) {
        // Builds a fresh PdfImage2 from the current size settings and bytes; any exception from
        // building it or from the visitor is printed and not rethrown, so the caller carries on.
        SizeVector size = this.source.getSettings();
        size.setWidth(size.getWidth() / MODE_ONE);
        size.setHeight(size.getHeight() / MODE_ONE);
        try {
            visitor.visitImage(new PdfImage2(this.source.getDocState(), size, this.source.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public boolean hasNext() {
        throw new IllegalStateException(Labels2.decodeString(""));
    }

    @Override
    public IEnumerator iterator() {
        throw new IllegalStateException(Bitmap2.decodeString(""));
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public Point4 getPosition() {
        return this.matrix.getLocation();
    }

    @Override
    public Object next() {
        return null;
    }

    @Override
    public StyleFlags getStyle() {
        return StyleFlags.NONE;
    }

    @Override
    public float getWordSpacing() {
        return 0.0f;
    }

    @Override
    public void remove() {
    }

    @Override
    public void reset() {
        throw new IllegalStateException(Bitmap2.decodeString(""));
    }

    @Override
    public Point4 getCenter() {
        // Center is x plus half the width and y plus half the height; for x = 10 and width = 100
        // the center x is 60.
        return new Point4((getBounds().getWidth() / 2.0f) + getBounds().getX(), (getBounds().getHeight() / 2.0f) + getBounds().getY());
    }

    @Override
    public String getFontName() {
        return "";
    }
}
