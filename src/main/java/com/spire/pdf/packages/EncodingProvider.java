package com.spire.pdf.packages;

/**
 * The machine's font environment, as the font registry (EncodingRegistry) reads it: a face of
 * each font family installed in the system's and the user's font folders (BuiltInFontSource),
 * plain and one point in size, read anew at each call so that a reload sees fonts added since.
 */
public final class EncodingProvider {

    private static final EncodingProvider INSTANCE = new EncodingProvider();

    private EncodingProvider() {
    }

    public static EncodingProvider getInstance() {
        return INSTANCE;
    }

    /** A face of each installed font family. */
    public FontFace2[] getEncodings() {
        String[] names = BuiltInFontSource.getFontNames();
        FontFace2[] faces = new FontFace2[names.length];
        for (int i = 0; i < names.length; i++) {
            faces[i] = new FontFace2(names[i], FontFace2.PLAIN, 1);
        }
        return faces;
    }
}
