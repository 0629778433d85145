package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a compressed stream inflated: the source holds zlib data (a two-byte header, deflate
 * blocks and an Adler-32 trailer, which is not checked), or bare deflate blocks where it has no zlib header.
 */
public class DecompressStream {
    /** The mode that reads the source decompressed; the only one this stream serves. */
    public static final int DECOMPRESS = 1;

    private final InputSource source;
    private final byte[] input = new byte[8192];
    private Inflater inflater;

    public DecompressStream(InputSource source, int mode) {
        if (mode != DECOMPRESS) {
            throw new IllegalArgumentException("mode");
        }
        this.source = source;
    }

    /** Reads up to count inflated bytes into the buffer and returns how many it read, or -1 at the end. */
    public int read(byte[] buffer, int offset, int count) {
        if (inflater == null && !start()) {
            return -1;
        }
        int total = 0;
        try {
            while (total < count && !inflater.finished()) {
                int n = inflater.inflate(buffer, offset + total, count - total);
                total += n;
                if (n == 0) {
                    if (inflater.needsDictionary()) {
                        break;
                    }
                    if (inflater.needsInput()) {
                        int read = source.read(input, 0, input.length);
                        if (read <= 0) {
                            break;
                        }
                        inflater.setInput(input, 0, read);
                    }
                }
            }
            if (inflater.finished()) {
                inflater.end();
            }
        } catch (DataFormatException e) {
            throw new InvalidDataException(e.getMessage());
        }
        return total == 0 && count > 0 ? -1 : total;
    }

    private boolean start() {
        int read = source.read(input, 0, input.length);
        if (read <= 0) {
            return false;
        }
        boolean zlib = read >= 2 && (input[0] & 0x0F) == 8 && (((input[0] & 0xFF) << 8) | (input[1] & 0xFF)) % 31 == 0;
        // past a zlib header the body is inflated bare, as FlateEncoder does: a wrong Adler-32 check would throw away the data
        inflater = new Inflater(true);
        inflater.setInput(input, zlib ? 2 : 0, zlib ? read - 2 : read);
        return true;
    }
}
