package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands back the text it
 * is given, as it is.
 */
public final class PathFactory {

    private PathFactory() {
    }

    public static String xorDecode(String value) {
        return value;
    }

    /**
     * A stencil mask painted with a paint: each dark pixel of the mask (each light one where
     * {@code inverted}) takes the paint's colour, black unless the paint is solid; the rest
     * stays transparent.
     */
    public static Shape2 createColorFilter(OperatorKind kind, PdfBitmap4 mask, Paint paint, boolean inverted) {
        switch(kind) {
        case PS:
            break;
        default:
            throw new IllegalArgumentException();
        }
        Object element = paint == null ? null : paint.getElement();
        Color3 color = element instanceof ColoredAnnotation ? ((ColoredAnnotation)element).getColor() : new Color3(255, 0, 0, 0);
        PdfColor painted = color.toPdfColor();
        PdfColor clear = new Color3(0, 0, 0, 0).toPdfColor();
        int width = mask.getWidth();
        int height = mask.getHeight();
        PdfBitmap4 result = new PdfBitmap4(width, height, PdfBitmap4.FORMAT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                PdfColor sample = mask.getPixel(x, y);
                boolean dark = sample.getRedInt() + sample.getGreenInt() + sample.getBlueInt() < 384;
                result.setPixel(x, y, dark != inverted ? painted : clear);
            }
        }
        return new PdfBitmap3(result, (RenderOptions)null, false);
    }

    /** The area of a rectangle given by its corner and size, in the default (user space) mode. */
    public static ShapeArea createUc(float x, float y, float width, float height, ModeKind mode) {
        switch(mode) {
        case Default:
            break;
        default:
            throw new IllegalArgumentException();
        }
        return new ShapeArea(x, y, width, height);
    }
}
