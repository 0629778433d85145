package com.spire.pdf.packages;

/**
 * The PNG Paeth predictor over byte samples: of the left (a), upper (b)
 * and upper-left (c) neighbours, the one nearest to a + b - c.
 */
public final class PaethMath {

    private PaethMath() {
    }

    public static byte predict(byte a, byte b, byte c) {
        int left = a & 0xff, up = b & 0xff, upLeft = c & 0xff;
        int p = left + up - upLeft;
        int pa = Math.abs(p - left), pb = Math.abs(p - up), pc = Math.abs(p - upLeft);
        return (byte) (pa <= pb && pa <= pc ? left : pb <= pc ? up : upLeft);
    }

    public static byte paeth(byte a, byte b, byte c) {
        return predict(a, b, c);
    }
}
