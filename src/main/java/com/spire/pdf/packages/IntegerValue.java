/*
 * Holds an ASN.1 INTEGER as the two's-complement bytes that BigInteger.toByteArray gives, reads
 * one from an instance, its encoded bytes, an encodable or a tagged object, and writes it as a
 * primitive with tag 2. The getInstance overloads do the reading and the other static methods hand
 * on to them; the number getters all read the one bytes array, which is the object's only state.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * An ASN.1 INTEGER, kept as its two's-complement content octets.
 */
public class IntegerValue extends AsnObject {
    /**
     * The universal tag number of INTEGER.
     */
    private static final int TAG = 2;

    private final byte[] bytes;

    public IntegerValue(int value) {
        this(BigInteger.valueOf(value));
    }

    public IntegerValue(long value) {
        this(BigInteger.valueOf(value));
    }

    public IntegerValue(BigInteger value) {
        // The minimal two's-complement form keeps the sign, e.g. 255 becomes 00 FF and -1 becomes
        // FF.
        this.bytes = value.toByteArray();
    }

    public IntegerValue(byte[] bytes, boolean clone) {
        // With clone false the caller's array is kept itself, so later changes to it change this
        // value.
        this.bytes = clone ? bytes.clone() : bytes;
    }

    /** The integer the object stands for: the object itself, or one read from its encoding. */
    public static IntegerValue getInstance(Object obj) {
        // Null comes back as null.
        if (obj == null || obj instanceof IntegerValue) {
            return (IntegerValue) obj;
        }
        if (obj instanceof byte[]) {
            try {
                return (IntegerValue) fromByteArray((byte[]) obj);
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        if (obj instanceof Asn1Encodable) {
            // Any other encodable counts only if its primitive form is an IntegerValue; otherwise
            // it falls to the throw below.
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof IntegerValue) {
                return (IntegerValue) primitive;
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The integer in a tagged object: the object itself when explicit, else read from its octets. */
    public static IntegerValue getInstance(TaggedObject obj, boolean explicit) {
        AsnObject o = obj.getObject();
        // Explicit tagging, or an inner object that already is an integer, gives the inner object;
        // otherwise the inner octets are taken as the integer's content and copied.
        if (explicit || o instanceof IntegerValue) {
            return getInstance(o);
        }
        return new IntegerValue(((Asn1Octets) o).getOctets(), true);
    }

    public static IntegerValue fromObject(Object obj) {
        return getInstance(obj);
    }

    public static IntegerValue of(Asn1Encodable obj) {
        return getInstance(obj);
    }

    public static IntegerValue getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static IntegerValue fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static IntegerValue getInstanceTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public BigInteger getNumber() {
        return getValue();
    }

    public BigInteger getValue() {
        // Signed reading, e.g. FF is -1.
        return new BigInteger(this.bytes);
    }

    public BigInteger getContent() {
        return getValue();
    }

    public BigInteger toBigInteger() {
        return getValue();
    }

    /** The content read as an unsigned number. */
    public BigInteger getPositiveValue() {
        // Unsigned reading, e.g. FF is 255.
        return new BigInteger(1, this.bytes);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // DER length: one octet up to 127 content bytes, else one octet plus one per byte of the
        // length, e.g. 300 bytes give 3 length octets and 1 + 3 + 300 = 304 in all.
        int length = this.bytes.length;
        int lengthOctets = 1;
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
        // Equal only when the content bytes match exactly, which hashCode mirrors.
        return other instanceof IntegerValue && java.util.Arrays.equals(this.bytes, ((IntegerValue) other).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
