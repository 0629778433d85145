package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ByteSequenceHolder {
    public ByteBuffer3 sequence;

    public ByteSequenceHolder(ByteBuffer3 sequence) {
        this.sequence = sequence;
    }

    public final int length() {
        return sequence.length();
    }

    public int indexOf(BytePattern byteStr) {
        return sequence.indexOf(byteStr);
    }

    public ByteBuffer3 getSequence() {
        return sequence;
    }

    public int writeTo(OutputStream stream) throws IOException {
        return sequence.writeTo(stream);
    }

    @Override
    public String toString() {
        return sequence.toString();
    }
}
