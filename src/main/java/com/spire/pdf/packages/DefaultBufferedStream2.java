package com.spire.pdf.packages;

/**
 * Default buffered stream.
 */
public class DefaultBufferedStream2 extends KeyGeneratorImpl {
    /** Initializes a new instance of the DefaultBufferedStream2 class. */
    public DefaultBufferedStream2() {
        super(BufferName.decode(""),
                128, new KeyGeneratorBase());
    }
}
