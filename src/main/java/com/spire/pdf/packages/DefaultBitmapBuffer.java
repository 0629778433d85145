/*
 * A Base set up with a ByteSink sized 512 by 512.
 */
package com.spire.pdf.packages;

public class DefaultBitmapBuffer extends Base {
    public DefaultBitmapBuffer() {
        super(new ByteSink(new Size22(512, 512)));
    }
}
