/*
 * Passes the fixed size 384 to SizedBuffer2; it adds nothing else.
 */
package com.spire.pdf.packages;

public class BlockBuffer2 extends SizedBuffer2 {
    public BlockBuffer2() {
        super(384);
    }
}
