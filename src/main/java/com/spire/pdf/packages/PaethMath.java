package com.spire.pdf.packages;

/**
 * The PNG Paeth predictor over byte samples: of the left (a), upper (b)
 * and upper-left (c) neighbours, the one nearest to a + b - c.
 */
public final class PaethMath {

    private PaethMath() {
    }

    public static byte predict(byte a, byte b, byte c) {
        return (byte) PngStreamUtils.paethPredictor(a & 0xff, b & 0xff, c & 0xff);
    }

    public static byte paeth(byte a, byte b, byte c) {
        return predict(a, b, c);
    }
}
