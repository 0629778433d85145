package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw deflate data (RFC 1951) read from its source, handing on to java.util.zip's
 * inflater. When the deflate data ends, the source is left just after it, where a zlib stream's
 * checksum follows.
 */
public class InflaterEngine {
    private final ExifSerializer source;
    private final Inflater inflater = new Inflater(true);
    private final byte[] input = new byte[4096];
    private boolean rewound;

    public InflaterEngine(ExifSerializer source) {
        this.source = source;
    }

    /** Starts over with a new deflate stream. */
    public void reset() {
        this.inflater.reset();
        this.rewound = false;
    }

    /** Inflates into the buffer; the number of bytes written, fewer than asked where the data ends or runs out. */
    public int inflate(byte[] buffer, int offset, int count) {
        int total = 0;
        try {
            while (total < count && !this.inflater.finished()) {
                if (this.inflater.needsInput()) {
                    int read = this.source.read(this.input, 0, this.input.length);
                    if (read <= 0) {
                        break;
                    }
                    this.inflater.setInput(this.input, 0, read);
                }
                int written = this.inflater.inflate(buffer, offset + total, count - total);
                if (written == 0 && (this.inflater.needsDictionary() || this.inflater.finished())) {
                    break;
                }
                total += written;
            }
        } catch (DataFormatException e) {
            throw new InvalidStateException(e.getMessage(), e);
        }
        if (this.inflater.finished() && !this.rewound) {
            // the bytes read past the end of the deflate data belong to what follows it
            this.source.setPosition(this.source.getPosition() - this.inflater.getRemaining());
            this.rewound = true;
        }
        return total;
    }

    /** Whether the deflate data has ended. */
    public boolean isFinished() {
        return this.inflater.finished();
    }
}
