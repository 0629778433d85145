package com.spire.pdf.packages;

public class DecoderState {

    public int[] bits = new int[4];
    public int capacity;
    public int used;

    private DecoderState() {
    }

    // The owner instance is not used.
    public DecoderState(DecoderStateOwner owner) {
        this();
    }
}
