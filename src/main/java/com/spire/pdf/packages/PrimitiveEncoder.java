package com.spire.pdf.packages;

/** The IEND chunk of a PNG image: it ends the image and carries no data. */
public class PrimitiveEncoder extends AbstractChunkEncoder {
    @Override
    public byte[] getPayload() {
        return new byte[0];
    }
}
