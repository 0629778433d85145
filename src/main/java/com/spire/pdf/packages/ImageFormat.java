package com.spire.pdf.packages;

/**
 * The image formats that detection tells apart, with the names, file suffixes and MIME types a
 * format is known by. An encapsulated image is one held inside another format's data, and has
 * none of its own.
 */
public enum ImageFormat {
    ENCAPSULATED(new String[0], new String[0], new String[0]),
    BMP(new String[]{"bmp", "BMP"}, new String[]{"bmp"}, new String[]{"image/bmp"}),
    JPEG(new String[]{"JPEG", "jpeg", "JPG", "jpg"}, new String[]{"jpg", "jpeg"}, new String[]{"image/jpeg"}),
    PNG(new String[]{"png", "PNG"}, new String[]{"png"}, new String[]{"image/png"}),
    GIF(new String[]{"gif", "GIF"}, new String[]{"gif"}, new String[]{"image/gif"});

    private final String[] names;
    private final String[] suffixes;
    private final String[] mimeTypes;

    ImageFormat(String[] names, String[] suffixes, String[] mimeTypes) {
        this.names = names;
        this.suffixes = suffixes;
        this.mimeTypes = mimeTypes;
    }

    public String[] getNames() {
        return names.clone();
    }

    public String[] getSuffixes() {
        return suffixes.clone();
    }

    public String[] getMimeTypes() {
        return mimeTypes.clone();
    }
}
