/*
 * Holds an ASN.1 ENUMERATED as its two's-complement content bytes, which are written after the tag
 * and length; constructors take bytes, an int or a BigInteger, getInstance also accepts encodables
 * whose primitive form is one, and getValue, encodedLength, encode and equality all work from
 * those same bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * An ASN.1 ENUMERATED value (universal tag 10): a whole number encoded as an INTEGER is.
 */
public class Enumerated extends AsnObject {
    private static final int TAG = 10;

    private final byte[] bytes;

    public Enumerated(byte[] bytes) {
        // Cloned so that later changes to the caller's array cannot alter this value.
        this.bytes = bytes.clone();
    }

    public Enumerated(int value) {
        // toByteArray gives the shortest two's-complement form, so 128 becomes 00 80 and -1
        // becomes FF.
        this(BigInteger.valueOf(value).toByteArray());
    }

    public Enumerated(BigInteger value) {
        this(value.toByteArray());
    }

    /** The ENUMERATED the object stands for: the object itself, or the primitive form it gives. */
    public static Enumerated getInstance(Object obj) {
        if (obj == null || obj instanceof Enumerated) {
            return (Enumerated) obj;
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof Enumerated) {
                return (Enumerated) primitive;
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    public BigInteger getValue() {
        return new BigInteger(this.bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        int length = this.bytes.length;
        int lengthOctets = 1;
        // Lengths above 127 take the long form, one count byte plus one per length byte, so 200
        // content bytes give 1 + 2 + 200 = 203.
        if (length > 127) {
            for (int rest = length; rest > 0; rest >>>= 8) {
                lengthOctets++;
            }
        }
        return 1 + lengthOctets + length;
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(TAG, this.bytes);
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof Enumerated && Arrays.equals(this.bytes, ((Enumerated) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
