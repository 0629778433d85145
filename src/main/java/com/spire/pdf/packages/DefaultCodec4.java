/*
 * Only gives the base class a ByteSink built over a new Sha256Digest2.
 */
package com.spire.pdf.packages;

public class DefaultCodec4 extends Base {
    public DefaultCodec4() {
        super(new ByteSink(new Sha256Digest2()));
    }
}
