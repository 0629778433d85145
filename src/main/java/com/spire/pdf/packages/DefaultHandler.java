/*
 * A CodecFilter whose cipher core wraps a new AlternateEngine, adding nothing else.
 */
package com.spire.pdf.packages;

public class DefaultHandler extends CodecFilter {
    public DefaultHandler() {
        super(new BlockCipherCore(new AlternateEngine()));
    }
}
