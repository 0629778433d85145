/*
 * A CloneableSizedBuffer whose size is fixed at 512 when it is built.
 */
package com.spire.pdf.packages;

public class BlockBuffer extends CloneableSizedBuffer {
    public BlockBuffer() {
        super(512);
    }
}
