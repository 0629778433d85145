/*
 * A StreamBase set up with a size spec of 256 and 160.
 */
package com.spire.pdf.packages;

public class FixedSizeDocument extends StreamBase {
    public FixedSizeDocument() {
        super(new SizeSpec(256, 160));
    }
}
