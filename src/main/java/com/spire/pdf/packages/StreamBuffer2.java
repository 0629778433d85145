/*
 * Gives its parent a byte sink built from a Size22 of 512 and 128.
 */
package com.spire.pdf.packages;

public class StreamBuffer2 extends Base {
    public StreamBuffer2() {
        super(new ByteSink(new Size22(/* 0x200 */512, 128)));
    }
}
