package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads a table from a font data reader into a BitPoly.
 */
public class TableDecoder {
    // The font data reader to read from
    private FontDataReader source;

    /**
     * Constructor for TableDecoder
     *
     */

    public TableDecoder(FontDataReader reader) {
        this.source = reader;
    }

    /**
     * Decodes the table into the given object
     *
     * @param poly The BitPoly object to populate with decoded data
     * @throws Exception if decoding fails
     */
    public void decodeTable(BitPoly poly) throws Exception {
        // Read the number of items: the table's readers take it as its count, its writer as its length
        poly.setLength(source.readUInt16Checked());
        poly.setCount(poly.getLength());

        // Read flag and build array if length is valid
        if (poly.getLength() > 0) {
            // Read flag byte
            poly.setFlag(source.readByte());

            // Create and initialize array
            poly.setCoefficients(new int[poly.getLength() + 1]);
            for (int i = 0; i <= poly.getLength(); i++) {
                poly.getCoefficients()[i] = source.readBigEndianInt(poly.getFlag() & 0xFF);
            }

            // Read bytes based on final offset
            int dataLength = poly.getCoefficients()[poly.getCoefficients().length - 1] - 1;
            if (dataLength < 0) {
                throw new IOException("Invalid offset in index data: " + (dataLength + 1));
            }
            ByteArrayOutputStream dataBuffer = new ByteArrayOutputStream();
            for (int i = 0; i < dataLength; i++) {
                dataBuffer.write(source.readByteValue());
            }
            poly.setData(dataBuffer.toByteArray());
        }

        poly.setTimestamp(source.position() - 1L);
    }
}
