/*
 * Collects segments from a JPEG stream. Each APP1 payload that starts with a UTF-8 byte order mark
 * is decoded and appended to the shared appSegments list. decryptObject returns false at end of
 * image and after a segment is collected, and true otherwise. isReady always returns false, and
 * setKey does nothing.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;

public class JpegMetadataCollector implements SecurityHandler {


    public final DataSource source;
    public final List appSegments;

    public JpegMetadataCollector(DataSource source, List appSegments) {
        this.source = source;
        this.appSegments = appSegments;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setKey(int objectNumber, byte[] key, byte[] initVector) {

    }

    @Override
    public boolean decryptObject(int sourceType, byte[] in, int inOff, byte[] out, byte[] outputBuffer) throws CodecException, IOException {

        if (sourceType == 0xFFD9) { // end of image
            return false;
        }

        // Only sourceType and outputBuffer are examined. A fresh decoder is created for the check
        // and another for the decoding.
        if (sourceType == 0xFFE1 && new Utf8BomDecoder().hasBomPrefix(outputBuffer)) { // APP1
            appSegments.add(new Utf8BomDecoder().decodeWithBom(outputBuffer));
            return false;
        }

        return true;
    }

}
