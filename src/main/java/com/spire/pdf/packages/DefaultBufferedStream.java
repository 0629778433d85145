/*
 * Builds a CodecFilter over BlockCipherCore wrapping an RC5Engine, passing 128.
 */
package com.spire.pdf.packages;

public class DefaultBufferedStream extends CodecFilter {
	public DefaultBufferedStream() {
        super(new BlockCipherCore(new RC5Engine()), 128);
    }
}
