package com.spire.pdf.packages;

import java.io.PrintWriter;

/**
 * An image of an icon file that is stored as a bitmap: the icon's directory entry, the bitmap's
 * header and the image decoded from it.
 */
public class BitmapImageEntry extends ReportWriter {
    public final ParameterSet header;
    public final Image image;

    public BitmapImageEntry(PrintableHeader source, ParameterSet header, Image image) {
        super(source);
        this.header = header;
        this.image = image;
    }

    /** The bitmap's header. */
    @Override
    public void writeBody(PrintWriter writer) {
        header.dump(writer);
    }

    @Override
    public Image buildEntry() throws CodecException {
        return image;
    }
}
