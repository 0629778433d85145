package com.spire.pdf.packages;

public class ByteBuffer224 extends CloneableBuffer {
    public ByteBuffer224() {
        super(224);
    }
}
