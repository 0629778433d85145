package com.spire.pdf.packages;

// Number helpers of the renderers: rounding to the nearest whole number (a half to the even one),
// truncation toward zero, angles, points to twips (twentieths of a point), and paper sizes in
// hundredths of an inch.
public final class MathUtil2 {

    private MathUtil2() {
    }

    public static double round(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static double roundHalfEven(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.rint(value);
    }

    public static int toInt(double value) {
        return (int) Math.rint(value);
    }

    public static double truncate(double value) {
        return PdfMath.truncate(value);
    }

    public static double toDouble(double value) {
        return value;
    }

    public static double divide(double dividend, double divisor) {
        return dividend / divisor;
    }

    public static int maxInt(int first, int second) {
        return PdfMath.maxInt(first, second);
    }

    public static double toRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static double toDegrees(double radians) {
        return Math.toDegrees(radians);
    }

    public static double sine(double radians) {
        return Math.sin(radians);
    }

    public static int toTwips(double points) {
        return (int) Math.rint(points * 20);
    }

    /** A length in millimetres, in hundredths of an inch. */
    public static int millimetersToUnits(int millimeters) {
        return (int) Math.round(millimeters * 100 / 25.4);
    }

    /** A paper size given in inches, in hundredths of an inch. */
    public static Dimensions sizeFromInches(double width, double height) {
        return new Dimensions((int) Math.round(width * 100), (int) Math.round(height * 100));
    }

    /** A paper size given in millimetres, in hundredths of an inch. */
    public static Dimensions sizeFromMillimeters(int width, int height) {
        return new Dimensions(millimetersToUnits(width), millimetersToUnits(height));
    }

    /**
     * A length given in a unit of which unitsPerInch make an inch (100 for a printer's display
     * unit, 300 for the document unit, the resolution for pixels), in points, 72 to the inch.
     */
    public static double clamp(float value, double unitsPerInch) {
        return value * 72.0 / unitsPerInch;
    }

    /** The value to divide by: the value itself, or 1 where it is zero. */
    public static double nonZero(double value) {
        return value == 0 ? 1 : value;
    }

    /** The whole part of the value; a value that no int holds is an error. */
    public static int checkedValue(float value) {
        if (Float.isNaN(value) || value >= 2147483648f || value < -2147483648f) {
            throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
        }
        return (int) value;
    }

    /** A length in pixels, 96 to the inch, in points, 72 to the inch. */
    public static float scale(double pixels) {
        return (float) (pixels * 72.0 / 96.0);
    }

    /** A length in points, 72 to the inch, in pixels, 96 to the inch. */
    public static float scaleValue(int points) {
        return points * 96.0F / 72.0F;
    }

    /** A page dimension in pixels, 96 to the inch, in points. */
    public static float convertUnits(float pixels) {
        return scale(pixels);
    }

    /** A length in device pixels, 96 to the inch, in points. */
    public static float toDeviceUnits(double pixels) {
        return scale(pixels);
    }

    /** A placeable metafile's length in twips, 1440 to the inch, in pixels, 96 to the inch. */
    public static double convertLength(int twips) {
        return twips * 96.0 / 1440.0;
    }

    /** An angle in degrees, in radians. */
    public static double fromDegrees(int degrees) {
        return Math.toRadians(degrees);
    }

    /**
     * The weights of a Gaussian blur of the given radius: 2 * radius + 1 of them, the radius three
     * standard deviations, adding up to 1.
     */
    public static float[] createKernel(int radius) {
        if (radius < 1) {
            return new float[] { 1f };
        }
        float[] kernel = new float[2 * radius + 1];
        double sigma = radius / 3.0;
        double sum = 0;
        for (int i = -radius; i <= radius; i++) {
            double weight = Math.exp(-(i * i) / (2 * sigma * sigma));
            kernel[i + radius] = (float) weight;
            sum += weight;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] = (float) (kernel[i] / sum);
        }
        return kernel;
    }
}
