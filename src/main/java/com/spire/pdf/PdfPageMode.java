package com.spire.pdf;

/**
 * What a viewer shows beside the pages when the document opens (the catalog's /PageMode):
 * nothing, the outlines, the thumbnails, the full screen, the optional content or the
 * attachments.
 */
public final class PdfPageMode {
    public static final PdfPageMode Use_None = new PdfPageMode("UseNone");
    public static final PdfPageMode Use_Outlines = new PdfPageMode("UseOutlines");
    public static final PdfPageMode Use_Thumbs = new PdfPageMode("UseThumbs");
    public static final PdfPageMode Full_Screen = new PdfPageMode("FullScreen");
    public static final PdfPageMode Use_OC = new PdfPageMode("UseOC");
    public static final PdfPageMode Use_Attachments = new PdfPageMode("UseAttachments");

    private static final PdfPageMode[] VALUES = {Use_None, Use_Outlines, Use_Thumbs, Full_Screen, Use_OC, Use_Attachments};

    private final String name;

    private PdfPageMode(String name) {
        this.name = name;
    }

    /** The name the catalog gives the mode. */
    public String getName() {
        return name;
    }

    /** The mode of a catalog name. */
    public static PdfPageMode valueOf(String name) {
        for (PdfPageMode mode : VALUES) {
            if (mode.name.equals(name)) {
                return mode;
            }
        }
        throw new IllegalArgumentException(name);
    }

}
