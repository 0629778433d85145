package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of the font tables and records: holds the readable font data the table
 * was read from and writes it back out unchanged.
 */
public abstract class ByteSequenceHolder {
    public AnnotationSettings sequence;

    public ByteSequenceHolder(AnnotationSettings sequence) {
        this.sequence = sequence;
    }

    /**
     * The number of bytes of the table's data.
     */
    public final int length() {
        return sequence.length();
    }

    public AnnotationSettings getSequence() {
        return sequence;
    }

    /**
     * Writes the table's data to the stream and returns the number of bytes written.
     */
    public int writeTo(OutputStream stream) throws IOException {
        int length = sequence.length();
        for (int i = 0; i < length; i++) {
            stream.write(sequence.readUnsignedByte(i));
        }
        return length;
    }

    @Override
    public String toString() {
        return sequence.toString();
    }
}
