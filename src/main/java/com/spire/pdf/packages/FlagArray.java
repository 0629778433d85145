package com.spire.pdf.packages;

/// <summary>
/// A simple bit array.
/// </summary>

public class FlagArray {
    /// <summary>
    /// The values of the bits.
    /// </summary>
    private boolean[] bits;

    /// <summary>
    /// Initializes.
    /// </summary>
    /// <param name="size">The bit array size.</param>
    public FlagArray(int size) {
        if (size <= 0)
            throw new ArgumentException(ClearMessages.decode(""));

        this.bits = new boolean[size];
    }

    public static String decode(Object object) {
        final String src = (String) object;
        final int length = src.length();
        final char[] dst = new char[length];
        int i = length - 1;
        while (i >= 0) {
            int j = i;
            dst[j] = (char) (src.charAt(j) ^ 0x68);
            --i;
            if (i < 0) break;
            j = i;
            --i;
            dst[j] = (char) (src.charAt(j) ^ 0x3c);
        }
        return new String(dst);
    }

    /// <summary>
    /// Sets a bit value.
    /// </summary>
    /// <param name="index">The index of the bit.</param>
    /// <param name="value">The bit value.</param>
    public void setBit(int index, boolean value) {
        this.bits[index] = value;
    }

    /// <summary>
    /// Gets a bit value.
    /// </summary>
    /// <param name="index">The index of the bit.</param>
    /// <returns>The bit value.</returns>
    public boolean getBit(int index) {
        return this.bits[index];
    }

    /// <summary>
    /// Copies the values of this bit array to another array.
    /// </summary>
    public void copyTo(FlagArray test) {
        test.bits = this.bits.clone();
    }
}
