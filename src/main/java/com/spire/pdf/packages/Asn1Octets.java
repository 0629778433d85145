/*
 * Holds an OCTET STRING's bytes and encodes them under tag 0x04. getInstance turns nulls, octet
 * strings, encoded byte arrays and other encodables into one, and the from and get aliases all
 * lead to it. The array is stored and handed out as given, not copied, so changing it changes the
 * value.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 OCTET STRING: a string of bytes, encoded with the tag 0x04.
 */
public class Asn1Octets extends AsnObject {
    private final byte[] octets;

    public Asn1Octets(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("octets");
        }
        this.octets = octets;
    }

    /**
     * The octet string that the object is, holds, or encodes.
     */
    public static Asn1Octets getInstance(Object obj) {
        // Null gives null rather than an error.
        if (obj == null || obj instanceof Asn1Octets) {
            return (Asn1Octets) obj;
        }
        // A byte array is taken as a whole encoding and parsed. The result goes through
        // getInstance again, so it must decode to an octet string.
        if (obj instanceof byte[]) {
            try {
                return getInstance(AsnObject.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct OCTET STRING from byte[]: "
                        + e.getMessage());
            }
        }
        if (obj instanceof Asn1Encodable) {
            // Other encodables are accepted only if their primitive form is an octet string.
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof Asn1Octets) {
                return (Asn1Octets) primitive;
            }
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * The octet string inside a tagged object.
     */
    public static Asn1Octets getInstance(TaggedObject obj, boolean explicit) {
        // Resolves the object inside the tag by the rules of getInstance above.
        return getInstance(obj.getObject());
    }

    public static Asn1Octets fromTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static Asn1Octets getInstanceTagged(TaggedObject obj, boolean explicit) {
        return getInstance(obj, explicit);
    }

    public static Asn1Octets from(Object obj) {
        return getInstance(obj);
    }

    public static Asn1Octets fromObject(Object obj) {
        return getInstance(obj);
    }

    public static Asn1Octets fromBytes(byte[] encoded) {
        return getInstance(encoded);
    }

    public byte[] getOctets() {
        return octets;
    }

    public byte[] getBytes() {
        return octets;
    }

    public byte[] getContent() {
        return octets;
    }

    public byte[] getEncodedOctets() {
        return octets;
    }

    public byte[] toByteArray() {
        return octets;
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeIdentified(0x04, octets);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // Tag octet, length field and contents: three octets with a one-byte length field give 1 +
        // 1 + 3 = 5.
        return 1 + LengthUtils.lengthFieldSize(octets.length) + octets.length;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof Asn1Octets && Arrays.equals(octets, ((Asn1Octets) other).octets);
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that asn1Equals compares, so equal strings hash alike.
        return Arrays.hashCode(getOctets());
    }

    @Override
    public String toString() {
        return "#" + new String(ByteCodec4.encodeToBytes(octets));
    }
}
