/*
 * Inflates a whole zlib buffer in one call, collecting output through a 4096-byte chunk and
 * turning format errors or truncated input into a CodecException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates zlib-compressed data (RFC 1950), the compression method 0 of PNG text chunks.
 */
public class StreamDecoder4 {

    public byte[] decode(byte[] compressed) throws CodecException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 2 + 16);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero-byte inflate while the inflater needs more input or a preset dictionary
                // can make no progress, so without this check the loop would never end.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new CodecException("Truncated zlib data");
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            throw new CodecException(e.getMessage(), e);
        } finally {
            // Ending the inflater frees its native memory on every path, the thrown ones included.
            inflater.end();
        }
        return out.toByteArray();
    }
}
