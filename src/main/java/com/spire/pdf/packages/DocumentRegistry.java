package com.spire.pdf.packages;

/**
 * The unit settings of an EMF+ record stream (DocumentContext3): converts a size given in one of
 * the EMF+ unit types into device pixels at the stream's resolution, as the pen and font objects
 * need their widths and em sizes.
 */
public class DocumentRegistry {
    /** EMF+ UnitType values. */
    public static final int UNIT_POINT = 3;
    public static final int UNIT_INCH = 4;
    public static final int UNIT_DOCUMENT = 5;
    public static final int UNIT_MILLIMETER = 6;

    /** Dots per inch of the device the stream draws on; GDI+ takes 96 unless told otherwise. */
    private float dpi = 96.0f;

    /** The value, given in the unit type, in device pixels. */
    public double convertUnits(double value, int unit) {
        switch (unit) {
            case UNIT_POINT:
                return value * dpi / 72.0;
            case UNIT_INCH:
                return value * dpi;
            case UNIT_DOCUMENT:
                return value * dpi / 300.0;
            case UNIT_MILLIMETER:
                return value * dpi / 25.4;
            default:
                // world, display and pixel sizes are already in device units
                return value;
        }
    }

    /** The rectangle, given in the unit type (as an image's source rectangle is), in device pixels. */
    public PdfRectangle2 adjustBounds(PdfRectangle2 bounds, int unit) {
        return new PdfRectangle2((float) convertUnits(bounds.getX(), unit), (float) convertUnits(bounds.getY(), unit),
                (float) convertUnits(bounds.getWidth(), unit), (float) convertUnits(bounds.getHeight(), unit));
    }
}
