/*
 * Holds a key record made of an algorithm identifier followed by up to seven context-tagged
 * fields, tags 1 to 7: version, modulus, public exponent, private key octets, private info, public
 * key octets and coefficient. presenceMask keeps one bit per field, 1 << (tag - 1); each private
 * setter refuses a field whose bit is already set and then sets it, and each getter returns null
 * while that bit is clear. The parsing constructor accepts only a public-key-only record or a
 * complete one, and buildSequence writes the fields back in tag order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class ExtendedPrivateKey extends PdfObject2 {

    /**
     * Bit values of presenceMask, one per tag: tag n uses 1 << (n - 1), so the public exponent
     * (tag 3) is 4 and the private info (tag 5) is 16.
     */
    private static final int PUBLIC_EXPONENT_FLAG = 4;

    private static final int COEFFICIENT_FLAG = 64;

    private static final int PRIVATE_KEY_FLAG = 8;

    private static final int VERSION_FLAG = 1;

    private static final int PUBLIC_KEY_FLAG = 32;

    private static final int MODULUS_FLAG = 2;

    private static final int PRIVATE_INFO_FLAG = 16;

    private ObjectIdentifier2 algorithmId;

    /**
     * Sum of the bits of the fields set so far; 127 (1+2+4+8+16+32+64) means all seven, 32 means
     * the public key alone.
     */
    private int presenceMask;

    private BigInteger version;

    private BigInteger modulus;

    private BigInteger publicExponent;

    private byte[] privateKeyBytes;

    private byte[] publicKeyBytes;

    private BigInteger coefficient;

    private BigInteger privateInfo;

    public ExtendedPrivateKey(SequenceReader sequenceReader)
            throws IllegalArgumentException {
        // The first element must be the algorithm identifier; every element after it must be a
        // tagged object whose tag picks the setter.
        Enumeration element = sequenceReader.getElements();
        this.algorithmId = ObjectIdentifier2.fromObject(element.nextElement());
        this.presenceMask = 0;
        while (element.hasMoreElements())
        {
            Object o = element.nextElement();

            if (!(o instanceof TaggedObject))
            {
                throw new IllegalArgumentException(GlyphBox.xorDecode(""));
            }

            TaggedObject eoa = (TaggedObject)o;

            // A repeated tag throws from its setter, because that field's bit is already set.
            switch (eoa.getTag())
            {
                case 1:
                    setVersion(IntegerField.fromObject(eoa).getValue());
                    break;
                case 2:
                    setModulus(IntegerField.fromObject(eoa).getValue());
                    break;
                case 3:
                    setPublicExponent(IntegerField.fromObject(eoa).getValue());
                    break;
                case 4:
                    setPrivateKeyBytes(Asn1Octets.fromTagged(eoa, false));
                    break;
                case 5:
                    setPrivateInfo(IntegerField.fromObject(eoa).getValue());
                    break;
                case 6:
                    setPublicKeyBytes(Asn1Octets.fromTagged(eoa, false));
                    break;
                case 7:
                    setCoefficient(IntegerField.fromObject(eoa).getValue());
                    break;
                default:
                    // The mask is cleared before an unknown tag aborts parsing.
                    this.presenceMask = 0;
                    throw new IllegalArgumentException(PageRangeOptions.decode(""));
            }
        }
        // Only two shapes pass: the public key alone (32) or all seven fields (127); for example,
        // tags 1, 2, 3 and 6 give 1+2+4+32 = 39 and are rejected.
        if ((this.presenceMask != 32) && (this.presenceMask != 127))
        {
            throw new IllegalArgumentException(PageRangeOptions.decode(""));
        }
    }

    /**
     * Sets all seven fields, so the mask ends at 127; the byte arrays are wrapped as octets and
     * read back through getOctets, and the int coefficient is widened to BigInteger.
     */
    public ExtendedPrivateKey(ObjectIdentifier2 algId, BigInteger version,
                        BigInteger modulus, BigInteger publicExponent, byte[] privateKeyBytes, BigInteger privateInfo,
                        byte[] publicKeyBytes, int coefficient) {
        this.algorithmId = algId;
        setVersion(version);
        setModulus(modulus);
        setPublicExponent(publicExponent);
        setPrivateKeyBytes(new ByteStream2(privateKeyBytes));
        setPrivateInfo(privateInfo);
        setPublicKeyBytes(new ByteStream2(publicKeyBytes));
        setCoefficient(BigInteger.valueOf(coefficient));
    }

    /**
     * Builds the public-key-only form: the mask ends at 32 and every other getter returns null.
     */
    public ExtendedPrivateKey(ObjectIdentifier2 algID, byte[] bytes)
            throws IllegalArgumentException {
        this.algorithmId = algID;
        setPublicKeyBytes(new ByteStream2(bytes));
    }

    private void setPublicKeyBytes(Asn1Octets asn1Octets)
            throws IllegalArgumentException {
        // Checked before setting, so a second public key is refused and the first is kept; the
        // other setters follow the same pattern with their own bit.
        if ((this.presenceMask & 32) != 0) {
            throw new IllegalArgumentException(PageRangeOptions.decode(""));
        }
        this.presenceMask |= 32;
        this.publicKeyBytes = asn1Octets.getOctets();
    }

    private void setVersion(BigInteger bigInteger) {
        if ((this.presenceMask & 0x1) != 0) {
            throw new IllegalArgumentException(GlyphBox.xorDecode(""));
        }
        this.presenceMask |= 0x1;
        this.version = bigInteger;
    }

    private void setModulus(BigInteger bigInteger)
            throws IllegalArgumentException {
        if ((this.presenceMask & 0x2) != 0) {
            throw new IllegalArgumentException(GlyphBox.xorDecode(""));
        }
        this.presenceMask |= 0x2;
        this.modulus = bigInteger;
    }

    private void setCoefficient(BigInteger bigInteger)
            throws IllegalArgumentException {
        if ((this.presenceMask & 0x40) != 0) {
            throw new IllegalArgumentException(PageRangeOptions.decode(""));
        }
        this.presenceMask |= 64;
        this.coefficient = bigInteger;
    }

    private void setPrivateInfo(BigInteger bigInteger)
            throws IllegalArgumentException {
        if ((this.presenceMask & 0x10) != 0) {
            throw new IllegalArgumentException(PageRangeOptions.decode(""));
        }
        this.presenceMask |= 16;
        this.privateInfo = bigInteger;
    }

    private void setPublicExponent(BigInteger bigInteger)
            throws IllegalArgumentException {
        if ((this.presenceMask & 0x4) != 0) {
            throw new IllegalArgumentException(GlyphBox.xorDecode(""));
        }
        this.presenceMask |= 4;
        this.publicExponent = bigInteger;
    }

    private void setPrivateKeyBytes(Asn1Octets privateKeyBytes)
            throws IllegalArgumentException {
        if ((this.presenceMask & 0x8) != 0) {
            throw new IllegalArgumentException(GlyphBox.xorDecode(""));
        }
        this.presenceMask |= 8;
        this.privateKeyBytes = privateKeyBytes.getOctets();
    }

    public BigInteger getPublicExponent() {
        // Null until setPublicExponent has run; like the other getters, it never exposes the field
        // while its bit is clear.
        return (this.presenceMask & 0x4) != 0 ? publicExponent : null;
    }

    public BigInteger getVersion() {
        return (this.presenceMask & 0x1) != 0 ? version : null;
    }

    public BigInteger getModulus() {
        return (this.presenceMask & 0x2) != 0 ? modulus : null;
    }

    @Override
    public ObjectIdentifier2 getAlgorithmId() {
        return algorithmId;
    }

    public BigInteger getPrivateInfo() {
        return (this.presenceMask & 0x10) != 0 ? privateInfo : null;
    }

    public byte[] getPublicKeyBytes() {
        return (this.presenceMask & 0x20) != 0 ? publicKeyBytes : null;
    }

    /**
     * Uses the algorithmId argument, not the field. With exportPublic true the list holds just the
     * identifier and the tag 6 public key; otherwise it holds the identifier and tags 1 to 7 in
     * order, the public key sitting between private info (5) and coefficient (7).
     */
    public ObjectList buildSequence(ObjectIdentifier2 algorithmId, boolean exportPublic) {
        ObjectList objectList = new ObjectList();
        objectList.add(algorithmId);
        if (!exportPublic)
        {
            objectList.add(new IntegerField(1, getVersion()));
            objectList.add(new IntegerField(2, getModulus()));
            objectList.add(new IntegerField(3, getPublicExponent()));
            // The octet fields are wrapped with the same false flag the parsing constructor passes
            // to Asn1Octets.fromTagged when reading them back.
            objectList.add(new Asn1Wrapper(false, 4, new ByteStream2(getPrivateKeyBytes())));
            objectList.add(new IntegerField(5, getPrivateInfo()));
        }
        objectList.add(new Asn1Wrapper(false, 6, new ByteStream2(getPublicKeyBytes())));
        if (!exportPublic) {
            objectList.add(new IntegerField(7, getCoefficient()));
        }
        return objectList;
    }

    @Override
    public AsnObject toASN1Object() {
        // Always encodes the full, non-public form with this key's own identifier.
        return new CachedSequence(buildSequence(algorithmId, false));
    }

    public BigInteger getCoefficient() {
        return (this.presenceMask & 0x40) != 0 ? coefficient : null;
    }

    public boolean hasVersion() {
        // Tests the field rather than the mask bit, so a version set to null counts as absent
        // here.
        return version != null;
    }

    public byte[] getPrivateKeyBytes() {
        return (this.presenceMask & 0x8) != 0 ? privateKeyBytes : null;
    }

}
