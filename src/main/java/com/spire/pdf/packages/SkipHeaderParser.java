/*
 * Reads tags from a byte array into outParsedTags[0], skipping the first 12 bytes when the whole
 * array, read as ASCII, equals a fixed string. Returns true on success; on any RuntimeException it
 * adds nothing and returns false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class SkipHeaderParser implements ByteDecoder {
    @Override
    public boolean tryParse(byte[] bytes, boolean isBigEndian, List<ExifTag>[] outParsedTags) {
        boolean res = false;
        try {
            String header = CodePageEncoding.asciiEncoding().decodeRangeToString(bytes, 0, bytes.length);
            int offset = 0;

            if (StringDecoder2.decode("").equals(header)) {
                offset = 12;
            }
            outParsedTags[0].addRange(
                    ArrayBase2.asList(PageTreeLoader.readTags(new PrimitiveStream(new ByteArrayStream(bytes, offset, bytes.length - offset))))
            );
            res = true;
        }
        catch (RuntimeException ex) {
            // parsing failed; report false
        }
        return res;
    }
}
