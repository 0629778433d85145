/*
 * A StreamBase over a new ByteSink sized 256 by 160, one per instance.
 */
package com.spire.pdf.packages;

public class Surface256x160 extends StreamBase {

    public Surface256x160() {
        super(new ByteSink(new Size22(256, 160)));
    }
}
