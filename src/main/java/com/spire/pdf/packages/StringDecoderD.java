package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 *
 * An instance works out the layout (TextRun5) that the image of a TIFF directory is decoded
 * into, from its photometric interpretation, samples and bits (TIFF 6.0, sections 3 to 5):
 * CMYK pixels are kept as four bytes, bilevel and grey ones of up to four bits and palette ones
 * as indexed pixels, 8-bit grey as grey bytes, RGB with or without an extra alpha sample as
 * bytes, and the other kinds as the RGB they are converted to.
 */
public class StringDecoderD {
    private static final int WHITE_IS_ZERO = 0;
    private static final int BLACK_IS_ZERO = 1;
    private static final int RGB = 2;
    private static final int PALETTE = 3;
    private static final int CMYK = 5;

    private static final int TYPE_INT_ARGB = 2;
    private static final int TYPE_3BYTE_BGR = 5;
    private static final int TYPE_4BYTE_ABGR = 6;
    private static final int TYPE_BYTE_GRAY = 10;

    private final TiffDirectory directory;

    public StringDecoderD(TiffDirectory directory) {
        this.directory = directory;
    }

    /** The layout the directory's image is decoded into. */
    public TextRun5 decode() {
        int photometric = directory.getPhotometric();
        int samples = directory.getSamplesPerPixel();
        int bits = directory.getBitsPerSample()[0];
        switch (photometric) {
            case CMYK:
                return TextRun5.fromImageType(TYPE_4BYTE_ABGR);
            case WHITE_IS_ZERO:
            case BLACK_IS_ZERO:
                if (samples > 1) {
                    return TextRun5.fromImageType(TYPE_INT_ARGB);
                }
                if (bits == 1 || bits == 2 || bits == 4) {
                    return greyPalette(bits, photometric == WHITE_IS_ZERO);
                }
                return TextRun5.fromImageType(TYPE_BYTE_GRAY);
            case PALETTE: {
                ColorPalette palette = directory.getColorPalette();
                if (palette != null && bits <= 8 && (bits == 1 || bits == 2 || bits == 4 || bits == 8)) {
                    int[] argb = palette.getArgbValues();
                    byte[] red = new byte[argb.length];
                    byte[] green = new byte[argb.length];
                    byte[] blue = new byte[argb.length];
                    for (int i = 0; i < argb.length; i++) {
                        red[i] = (byte) (argb[i] >> 16);
                        green[i] = (byte) (argb[i] >> 8);
                        blue[i] = (byte) argb[i];
                    }
                    return TextRun5.ofPalette(red, green, blue, null, bits, 0);
                }
                return TextRun5.fromImageType(TYPE_3BYTE_BGR);
            }
            case RGB:
                return TextRun5.fromImageType(samples > 3 ? TYPE_4BYTE_ABGR : TYPE_3BYTE_BGR);
            default:
                return TextRun5.fromImageType(TYPE_3BYTE_BGR);
        }
    }

    /** Indexed grey levels from black to white, or from white to black where white is zero. */
    private static TextRun5 greyPalette(int bits, boolean whiteIsZero) {
        int size = 1 << bits;
        byte[] levels = new byte[size];
        for (int i = 0; i < size; i++) {
            int level = i * 255 / (size - 1);
            levels[i] = (byte) (whiteIsZero ? 255 - level : level);
        }
        return TextRun5.ofPalette(levels, levels.clone(), levels.clone(), null, bits, 0);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }
}
