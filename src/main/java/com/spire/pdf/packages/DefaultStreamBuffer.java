/*
 * A StreamBase whose sink is a ByteSink built from Size22(1024, 512).
 */
package com.spire.pdf.packages;

public class DefaultStreamBuffer extends StreamBase {
    public DefaultStreamBuffer() {
        super(new ByteSink(new Size22(1024, 512)));
    }
}
