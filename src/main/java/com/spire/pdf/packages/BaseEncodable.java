package com.spire.pdf.packages;

/**
 * A chunk of an image file that a subclass encodes whole, under the name toBytes: its payload
 * is those bytes.
 */
public abstract class BaseEncodable extends AbstractChunkEncoder {

    public abstract byte[] toBytes();

    @Override
    public byte[] getPayload() {
        return toBytes();
    }
}
