package com.spire.pdf.packages;

public class BlockBuffer extends CloneableGgaBuffer {
    public BlockBuffer() {
        super(512);
    }
}
