/*
 * Declares abstract hooks for writing and reading values through a RasterBuffer, including short,
 * int, float, double and byte arrays, a header, a value and a skip, plus an image check and reader
 * creation. A static instance is shared through getInstance, and decodeText turns a coded string
 * back into text.
 */
package com.spire.pdf.packages;

public abstract class ColorSpaceRegistry {
    /**
     * Shared instance returned by getInstance; it is public and not final, so any code can replace
     * it.
     */
    public static ColorSpaceRegistry instance;

    /**
     * Walks from the last character backwards and XORs characters with two values in turn, so the
     * output keeps the input's length.
     */
    public static String decodeText(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x4b);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x32);
        }
        return new String(chars);
    }

    public abstract void writeObject(RasterBuffer writable);

    public abstract Object readObject(RasterBuffer binaryReader);

    public abstract AbstractPdfItem createReader(Sampler sampler);

    public abstract short[] readShortArray(RasterBuffer binaryReader);

    public abstract short[] readShortArrayAlt(RasterBuffer binaryReader);

    public abstract float[] readFloatArray(RasterBuffer binaryReader);

    public abstract boolean isSupported(IndexedImage image);

    //region #region Methods
    public abstract int[] readIntArray(RasterBuffer binaryReader);

    public abstract double[] readDoubleArray(RasterBuffer binaryReader);

    public abstract void writeHeader(RasterBuffer binaryWriter);

    public abstract void writeValue(RasterBuffer binaryWriter, PageVisitor2 value);

    public abstract byte[] readByteArray(RasterBuffer binaryReader);

    public abstract void skipValue(RasterBuffer binaryReader);

    public static ColorSpaceRegistry getInstance() {
        // 先构造 IntBandRaster，再返回静态实例
        new IntBandRaster(0);
        return instance;
    }

    //endregion
}
