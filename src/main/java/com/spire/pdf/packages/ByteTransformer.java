package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A transform of bytes one way: the decryption a TLS key exchange does with the server's private
 * key (for the certificate chain it sends, with the codec some exchanges need), and the transform
 * a cipher stream applies to what passes through it, writing or reading.
 */
public abstract class ByteTransformer {

    /** The certificate chain the transform's key belongs to. */
    public abstract PdfReader getReader();

    /** The codec the transform works with, where the exchange needs one. */
    public abstract ImageCodec getImageCodec();

    /** The bytes transformed. */
    public abstract byte[] transform(byte[] material) throws IOException;

    /** The first count bytes transformed, as a stream writes them. */
    public byte[] encodeBytes(byte[] data, int count) {
        return transformPart(data, count);
    }

    /** The first count bytes transformed, as a stream reads them. */
    public byte[] decodeBytes(byte[] data, int count) {
        return transformPart(data, count);
    }

    private byte[] transformPart(byte[] data, int count) {
        byte[] part = data;
        if (count != data.length) {
            part = new byte[count];
            System.arraycopy(data, 0, part, 0, count);
        }
        try {
            return transform(part);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
