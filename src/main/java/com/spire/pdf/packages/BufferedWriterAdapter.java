/*
 * Sets up the base class over a MacBuffer built on a new AesEngine.
 */
package com.spire.pdf.packages;

public class BufferedWriterAdapter extends Base {
    public BufferedWriterAdapter() {
        super(new MacBuffer(new AesEngine()));
    }
}
