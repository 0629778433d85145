package com.spire.pdf.packages;

/**
 * The document properties (DOP) of a Word binary file as they stand in the WordDocument stream:
 * the lcbDop bytes at fcDop, read as they are and written back unchanged, so that the file keeps
 * its document-wide settings.
 */
public class AppProperties extends SupplementSection {

    /** The DOP's length in bytes (lcbDop). */
    private final int length;

    private byte[] data;

    public AppProperties(long length) {
        this.length = (int) length;
    }

    @Override
    public void readFrom(InputReader reader) {
        this.data = reader.readBytes(this.length);
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        if (this.data != null) {
            writer.writeBytes(this.data);
        }
    }
}
