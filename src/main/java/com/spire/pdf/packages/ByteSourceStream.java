/*
 * Holds key material as a BitPolynomial together with codec parameters, built from an existing
 * polynomial, a stream or a byte array. The stream and array constructors size the polynomial with
 * the parameters' width and depth, and getBytes and writeTo serialize it back using the same
 * depth. equals and hashCode both depend on exactly the polynomial and the parameters, compared
 * null-safely, so equal objects hash alike.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteSourceStream extends AsymmetricCodecKey {
    public BitPolynomial keyMaterial;

    public ByteSourceStream(BitPolynomial iterator, CodecParams application) {
        super(false, application);
        this.keyMaterial = iterator;
    }

    public ByteSourceStream(InputStream stream, CodecParams application) throws IOException {
        super(false, application);
        // Width and depth come from the given parameters; an IOException from reading propagates
        // to the caller.
        this.keyMaterial =BitPolynomial.fromStream(stream, application.width, application.depth);
    }

    public ByteSourceStream(byte[] arr, CodecParams application) {
        super(false, application);
        this.keyMaterial =BitPolynomial.fromBytes(arr, application.width, application.depth);
    }

    public byte[] getBytes() {
        return this.keyMaterial.toBytes(params.depth);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        // The same reference is equal at once; a null or non-ByteSourceStream argument is unequal.
        if (this != obj) {
            if (obj == null) {
                result = false;
            } else if (!(obj instanceof ByteSourceStream)) {
                result = false;
            } else {
                ByteSourceStream other = (ByteSourceStream) obj;
                // Key material is compared first and a mismatch returns immediately; only then are
                // the parameters compared, with two nulls counting as equal.
                if (this.keyMaterial == null) {
                    if (other.keyMaterial != null) {
                        return false;
                    }
                } else if (!this.keyMaterial.equals(other.keyMaterial)) {
                    return false;
                }
                if (this.params == null) {
                    if (other.params != null) {
                        result =false;
                    }
                } else if (!this.params.equals(other.params)) {
                    result= false;
                }
            }
        }
        return result;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(getBytes());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier combination with null fields contributing 0, so both fields
        // null gives 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (this.keyMaterial == null ? 0 : this.keyMaterial.hashCode());
        return 31 * result + (this.params == null ? 0 : this.params.hashCode());
    }
}
