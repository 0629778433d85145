package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Map;

/**
 * Reads the Photoshop data of a JPEG APP13 marker segment: the "Photoshop 3.0" signature, then
 * the image resource blocks, each "8BIM", a two-byte resource id, a padded Pascal name and a
 * four-byte length before its padded data.
 */
public class SegmentParser {
    private static final byte[] SIGNATURE = { 'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0 };

    /** Whether the segment's data is Photoshop data. */
    public boolean canParse(byte[] data) {
        if (data == null || data.length < SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (data[i] != SIGNATURE[i]) {
                return false;
            }
        }
        return true;
    }

    /** Walks the resource blocks of the data; a block that runs past the data is an error. */
    public ParsedSegment parse(byte[] data, Map params) throws PdfException9, IOException {
        int pos = SIGNATURE.length;
        while (pos + 4 <= data.length) {
            if (data[pos] != '8' || data[pos + 1] != 'B' || data[pos + 2] != 'I' || data[pos + 3] != 'M') {
                throw new PdfException9("Invalid image resource block at " + pos);
            }
            pos += 6;
            if (pos >= data.length) {
                throw new PdfException9("Truncated image resource block");
            }
            int nameLength = data[pos] & 0xFF;
            pos += 1 + nameLength;
            if ((nameLength + 1) % 2 != 0) {
                pos++;
            }
            if (pos + 4 > data.length) {
                throw new PdfException9("Truncated image resource block");
            }
            long size = ((data[pos] & 0xFFL) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
            pos += 4;
            if (pos + size > data.length) {
                throw new PdfException9("Image resource block runs past the segment");
            }
            pos += (int) size + (int) (size % 2);
        }
        return new ParsedSegment();
    }
}
