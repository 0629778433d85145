/*
 * Inflates a TIFF strip's zlib data into the caller's array. init binds the decoder and starts a
 * fresh Inflater, so it must run before process. process pulls the decoder's bytes one at a time
 * into a 4096-byte buffer whenever the inflater runs dry.
 */
package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The strip decoder of a TIFF image compressed with Deflate (compression 8, and 32946 as older
 * writers mark it): each strip is a zlib stream, inflated as its bytes are asked for.
 */
public class DeflateSession extends SessionBase {

    private Decoder source;
    private Inflater inflater;
    private final byte[] input = new byte[4096];

    public DeflateSession(TiffDirectory directory, int width, int height, ColorPair colors) {
        super(directory, width, height, colors);
    }

    @Override
    public void init(Decoder decoder) {
        this.source = decoder;
        // Ending the previous inflater frees its native memory before the next strip starts.
        if (this.inflater != null) {
            this.inflater.end();
        }
        this.inflater = new Inflater();
    }

    @Override
    public CipherOutput process(byte[] data, int count) {
        CipherOutput result = new CipherOutput();
        result.complete = true;
        int written = 0;
        try {
            while (written < count && !inflater.finished()) {
                if (inflater.needsInput()) {
                    int n = 0;
                    int b;
                    while (n < input.length && (b = source.read()) >= 0) {
                        input[n++] = (byte) b;
                    }
                    // The decoder gave no bytes, so the bytes inflated so far are returned, still
                    // marked complete.
                    if (n == 0) {
                        break;
                    }
                    inflater.setInput(input, 0, n);
                }
                int n = inflater.inflate(data, written, count - written);
                // No preset dictionary is ever supplied, so a stream that asks for one stops here
                // instead of looping.
                if (n == 0 && inflater.needsDictionary()) {
                    break;
                }
                written += n;
            }
        } catch (DataFormatException e) {
            // Bad data clears every flag, while written keeps the count inflated before the error.
            result.complete = false;
            result.error = "strip " + source.getCode() + ": " + e.getMessage();
        }
        result.offset = written;
        result.count = written;
        result.success = result.complete;
        result.ok = result.complete;
        return result;
    }
}
