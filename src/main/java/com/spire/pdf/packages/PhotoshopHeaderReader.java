package com.spire.pdf.packages;

/**
 * Tells a JPEG APP13 segment that holds Photoshop image resources: its payload begins with the
 * null-terminated signature "Photoshop 3.0".
 */
public class PhotoshopHeaderReader {
    private static final byte[] SIGNATURE = {'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0};

    public boolean matches(byte[] payload) {
        return BaseParser2.startsWith(payload, SIGNATURE);
    }
}
