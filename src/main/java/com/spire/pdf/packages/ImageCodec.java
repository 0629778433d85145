package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A TLS signature and hash algorithm pair (RFC 5246, 7.4.1.4.1): the hash algorithm a signature
 * hashes with and the signature algorithm it signs with, each written as one byte. Also holds the
 * way back to hidden strings. They stay hidden: that method hands back the text it is given.
 */
public class ImageCodec {
    private final short hash;
    private final short signature;

    public ImageCodec(short hash, short signature) {
        this.hash = hash;
        this.signature = signature;
    }

    /** The hash algorithm (2 SHA-1 to 6 SHA-512). */
    public short getHashAlgorithm() {
        return this.hash;
    }

    public void writeTo(OutputStream output) throws IOException {
        CryptoFactory.writeUint8(this.hash, output);
        CryptoFactory.writeUint8(this.signature, output);
    }

    public static ImageCodec read(InputStream input) throws IOException {
        short hash = CryptoFactory.readUint8(input);
        short signature = CryptoFactory.readUint8(input);
        return new ImageCodec(hash, signature);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageCodec)) {
            return false;
        }
        ImageCodec that = (ImageCodec) other;
        return that.hash == this.hash && that.signature == this.signature;
    }

    @Override
    public int hashCode() {
        return (this.hash << 16) | this.signature;
    }

    public static String decodeString(String value) {
        return value;
    }
}
