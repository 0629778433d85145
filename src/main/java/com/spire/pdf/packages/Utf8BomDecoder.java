package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * Reads the XMP packet of a JPEG APP1 segment: such a segment starts with the XMP
 * namespace identifier and a zero byte, and the UTF-8 packet follows.
 */
public class Utf8BomDecoder {
    private static final byte[] XMP_IDENTIFIER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);

    /** Whether the segment starts with the XMP identifier. */
    public boolean hasBomPrefix(byte[] segment) {
        if (segment == null || segment.length < XMP_IDENTIFIER.length) {
            return false;
        }
        for (int i = 0; i < XMP_IDENTIFIER.length; i++) {
            if (segment[i] != XMP_IDENTIFIER[i]) {
                return false;
            }
        }
        return true;
    }

    /** The XMP packet after the identifier. */
    public String decodeWithBom(byte[] segment) throws CodecException {
        if (!hasBomPrefix(segment)) {
            throw new CodecException("not an XMP segment");
        }
        return new String(segment, XMP_IDENTIFIER.length, segment.length - XMP_IDENTIFIER.length, StandardCharsets.UTF_8);
    }
}
