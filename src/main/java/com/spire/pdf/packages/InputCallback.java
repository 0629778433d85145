package com.spire.pdf.packages;

/** The callback of an inflating stream's first read: the same hand-back as each later chunk's. */
public class InputCallback extends ChunkCallback {

    public InputCallback(FlateInputStream stream) {
        super(stream);
    }
}
