package com.spire.pdf.packages;

/**
 * A record of a binary file: read from an input reader and written to a data writer (under the
 * names of {@link PdfNodeEncoder}), or, as a table of a font file being rebuilt, written to an
 * emitter with its size known beforehand and its offsets moved to where the table now stands.
 * A record that is not such a table takes no room in an emitter and keeps its offsets.
 */
public abstract class BinaryRecord extends PdfNodeEncoder {

    /** The bytes the record takes in an emitter. */
    public int getSize() {
        return 0;
    }

    /** Writes the record to the emitter. */
    public void writeTo(Emitter emitter) {
    }

    /** The offset as it stands once the record is written. */
    public int translateOffset(int offset) {
        return offset;
    }
}
