/*
 * Parses a byte buffer into EXIF tags, appends them to the first list in the supplied array and
 * reports success as a boolean.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ChunkListReader implements ByteDecoder {

    @Override
    public boolean decode(byte[] data, boolean encrypted, List<ExifTag>[] tags) {

        try {
            // ASCII-based check
            int pos = 0;

            // The whole buffer is decoded as ASCII only to test how it starts. When the prefix
            // matches, the first 12 bytes are skipped before tags are read.
            String header = CodePageEncoding.asciiEncoding().decodeRangeToString(data, 0, data.length);
            if (StringUtils2.startsWithInvariant(header, EndianStrings.decodeString(""))) {
                pos = 12;
            }

            // The encrypted flag selects the byte-swapping stream over the plain one. Both read
            // from pos to the end, so 100 bytes with the prefix give offset 12 and length 88.
            ExifTag[] decoded = encrypted
                    ? PageTreeLoader.readTags(new SwappedPrimitiveStream(
                    new ByteArrayStream(data, pos, data.length - pos)))
                    : PageTreeLoader.readTags(new PrimitiveStream(
                    new ByteArrayStream(data, pos, data.length - pos)));

            // tags[0] must already hold a list. Results are appended after any earlier entries
            // rather than replacing them.
            tags[0].addRange(ArrayBase2.asList(decoded));
            return true;

        } catch (RuntimeException ex) {
            // ignore errors
            return false;
        }
    }
}
