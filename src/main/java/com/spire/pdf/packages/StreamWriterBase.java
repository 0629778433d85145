package com.spire.pdf.packages;

/**
 * Base of the key-wrapping ciphers: each is built over the wrap engine that wraps and unwraps
 * its keys.
 */
public abstract class StreamWriterBase {
    /** The engine the keys are wrapped and unwrapped with. */
    protected final ByteTransform wrapEngine;

    protected StreamWriterBase(ByteTransform wrapEngine) {
        this.wrapEngine = wrapEngine;
    }
}
