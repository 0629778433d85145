/*
 * Describes the memory layout of a raster image from its size, bit depth and colour kind, and
 * rejects combinations the code does not accept. The constructor derives the channel count, bits
 * and bytes per pixel, bytes and samples per row and dataRowBytes. It then validates depth and
 * dimensions and throws PdfRuntimeException5 on failure. All fields are final. equals and hashCode
 * use only the inputs plus channels, which fix every derived field, so layouts built from the same
 * arguments are equal.
 */
package com.spire.pdf.packages;

public class ImageLayout
{
    public final int width;
    
    public final int height;
    
    public final int channels;
    
    /**
     * channels * bitDepth; for example, RGBA at 16 bits gives 64.
     */
    public final int bitsPerPixel;
    
    public final int bytesPerPixel;
    
    /**
     * The packed row length rounded up to whole bytes: width 10 at 1 bit per pixel gives (10 + 7)
     * / 8 = 2.
     */
    public final int bytesPerRow;
    
    public final int samplesPerRow;
    
    /**
     * Equals bytesPerRow when bitDepth is below 8, else samplesPerRow, so for depths 8 and 16 it
     * counts samples rather than bytes.
     */
    public final int dataRowBytes;
    
    public final boolean hasAlpha;
    
    public final boolean grayscale;
    
    public final boolean indexed;
    
    public final int bitDepth;
    
    public final boolean subByteDepth;
    
    /**
     * Upper limit of 1,000,000 for both width and height, checked at the end of the constructor.
     */
    private static final int MAX_DIMENSION = 1 * 1000 * 1000;
    
    /**
     * Builds a true-colour layout (neither grayscale nor indexed), so depths 1, 2 and 4 are
     * rejected through this constructor.
     */
    public ImageLayout(int width, int height, int bitDepth, boolean hasAlpha) {
        this(width, height, bitDepth, hasAlpha, false, false);
    }
    
    public ImageLayout(int width, int height, int bitDepth, boolean hasAlpha, boolean grayscale, boolean indexed) {
        this.width = width;
        this.height = height;
        this.hasAlpha = hasAlpha;
        this.indexed = indexed;
        this.grayscale = grayscale;
        // Grayscale and indexed exclude each other; asking for both throws before any derived
        // field is set.
        if (grayscale && indexed) {
            throw new PdfRuntimeException5(ErrorTextDecoder.decodeString(""));
        }
        // channels including optional alpha
        this.channels = (grayscale || indexed) ? (hasAlpha ? 2 : 1) : (hasAlpha ? 4 : 3);
        this.bitDepth = bitDepth;
        // For the depths accepted below, this is true only for 1, 2 and 4, which pack several
        // samples into one byte.
        this.subByteDepth = bitDepth < 8;
        // Uses the channel count set just before: gray with alpha at depth 16 gives 2 * 16 = 32
        // bits, so the rounding below yields 4 bytes per pixel, while 4-bit gray yields (4 + 7) /
        // 8 = 1.
        this.bitsPerPixel = (channels * bitDepth);
        // Bytes per pixel (rounded up) including alpha
        this.bytesPerPixel = (bitsPerPixel + 7) / 8;
        // Rounded up to whole bytes
        this.bytesPerRow = (bitsPerPixel * width + 7) / 8;
        // Samples per row
        this.samplesPerRow = channels * width;
        // Packed row bytes for depths below 8 bits, otherwise one entry per sample
        this.dataRowBytes = this.subByteDepth ? bytesPerRow : samplesPerRow;
        // Validate
        switch (bitDepth)
        {
            // Depths below 8 are accepted only for grayscale or indexed images; 2-bit RGB, for
            // example, throws.
            case 1:
            case 2:
            case 4:
                if (!indexed && !grayscale) {
                    throw new PdfRuntimeException5(MessageTextDecoder.decodeString("") + bitDepth);
                }
                break;
            // 8 bits is accepted for every colour kind.
            case 8:
                break;
            // 16 bits is accepted except for indexed images.
            case 16:
                if (indexed) {
                    throw new PdfRuntimeException5(ErrorTextDecoder.decodeString("") + bitDepth);
                }
                break;
            // Any other depth, such as 3 or 12, is rejected.
            default:
                throw new PdfRuntimeException5(MessageTextDecoder.decodeString("") + bitDepth);
        }
        // Checked after the depth: zero, negative values and anything above MAX_DIMENSION throw,
        // and height is checked the same way.
        if (width < 1 || width > MAX_DIMENSION) {
            throw new PdfRuntimeException5(ErrorTextDecoder.decodeString("") + width + MessageTextDecoder.decodeString(""));
        }
        if (height < 1 || height > MAX_DIMENSION) {
            throw new PdfRuntimeException5(ErrorTextDecoder.decodeString("") + height + MessageTextDecoder.decodeString(""));
        }
    }
    
    /**
     * XORs characters from the end alternately with 48 and 76.
     */
    public static String decodeString(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = (char) ((text.charAt(i) ^ 48));
            if (--i < 0) {
                break;
            }
            chars[i] = (char) ((text.charAt(i) ^ 76));
        }
        return new String(chars);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ImageLayout other = (ImageLayout) obj;
        if (hasAlpha != other.hasAlpha) return false;
        if (bitDepth != other.bitDepth) return false;
        if (channels != other.channels) return false;
        if (width != other.width) return false;
        if (grayscale != other.grayscale) return false;
        if (indexed != other.indexed) return false;
        if (height != other.height) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((hasAlpha) ? 1231 : 1237);
        result = prime * result + bitDepth;
        result = prime * result + channels;
        result = prime * result + width;
        result = prime * result + ((grayscale) ? 1231 : 1237);
        result = prime * result + ((indexed) ? 1231 : 1237);
        result = prime * result + height;
        return result;
    }
    
    @Override
    public String toString() {
        // Lists every input and derived field, with labels supplied by the decoders.
        return ErrorTextDecoder.decodeString("") + width + MessageTextDecoder.decodeString("") + height + ErrorTextDecoder.decodeString("") + bitDepth + MessageTextDecoder.decodeString("") + channels +
            ErrorTextDecoder.decodeString("") + bitsPerPixel + MessageTextDecoder.decodeString("") + bytesPerPixel +
            ErrorTextDecoder.decodeString("") + bytesPerRow + MessageTextDecoder.decodeString("") + samplesPerRow +
            ErrorTextDecoder.decodeString("") + dataRowBytes + MessageTextDecoder.decodeString("") + hasAlpha +
            ErrorTextDecoder.decodeString("") + grayscale + MessageTextDecoder.decodeString("") + indexed +
            ErrorTextDecoder.decodeString("") + subByteDepth + "";
    }
}
