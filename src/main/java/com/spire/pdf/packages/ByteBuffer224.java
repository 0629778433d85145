/*
 * A CloneableWrapper preset with 224 as its constructor argument; it adds no behavior.
 */
package com.spire.pdf.packages;

public class ByteBuffer224 extends CloneableWrapper {
    public ByteBuffer224() {
        super(224);
    }
}
