/*
 * A BufferBase constructed with the fixed argument 1024.
 */
package com.spire.pdf.packages;

public class FixedBuffer extends BufferBase {
    public FixedBuffer() {
        super(1024);
    }
}
