package com.spire.pdf.packages;

/**
 * A buffer with a predefined size of 384.
 */
public class LargeBuffer3 extends BufferBase {

    /**
     * Constructor that initializes the buffer with a size of 384.
     * This constructor calls the superclass constructor with the predefined buffer size.
     */
    public LargeBuffer3() {
        super(384);
    }
}
