package com.spire.pdf.packages;

import java.io.PrintWriter;

/**
 * An image of an icon file that is stored as an encoded (PNG) image rather than as a bitmap: the
 * icon's directory entry and the image decoded from it.
 */
public class EncodedImageEntry extends ReportWriter {
    public final Image image;

    public EncodedImageEntry(PrintableHeader source, Image image) {
        super(source);
        this.image = image;
    }

    /** The size of the decoded image. */
    @Override
    public void writeBody(PrintWriter writer) {
        writer.println(image.getWidth() + "x" + image.getHeight());
    }

    @Override
    public Image buildEntry() throws CodecException {
        return image;
    }
}
