package com.spire.pdf.packages;

public class DefaultBufferedStream extends BaseStream2 {
	public DefaultBufferedStream() {
        super(new BlockCipherCore(new RC5Engine()), 128);
    }
}
