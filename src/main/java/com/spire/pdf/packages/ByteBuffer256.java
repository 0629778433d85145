/*
 * A BufferBase preset with 256 as its constructor argument; it adds no behavior.
 */
package com.spire.pdf.packages;

public class ByteBuffer256 extends BufferBase {
    public ByteBuffer256() {
        super(256);
    }
}
