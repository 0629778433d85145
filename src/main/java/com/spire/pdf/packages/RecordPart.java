package com.spire.pdf.packages;

/**
 * A border of a picture (Brc80): four bytes, the line width in eighths of a point, the border
 * type, the colour index, and the space to the picture in points with the shadow and frame flags.
 */
public class RecordPart extends PdfNodeEncoder {
    private byte lineWidth;
    private byte borderType;
    private byte colorIndex;
    private byte spacing;

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeBytes(new byte[] { lineWidth, borderType, colorIndex, spacing });
    }

    @Override
    public void doEncode(InputReader reader) {
        byte[] data = reader.readBytes(4);
        this.lineWidth = data[0];
        this.borderType = data[1];
        this.colorIndex = data[2];
        this.spacing = data[3];
    }
}
