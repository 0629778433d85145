package com.spire.pdf.packages;

/**
 * Base of the key-wrapping ciphers: each is built over the wrap engine that wraps and unwraps
 * its keys.
 */
public abstract class StreamWriterBase {
    protected StreamWriterBase(ByteTransform wrapEngine) {
    }
}
