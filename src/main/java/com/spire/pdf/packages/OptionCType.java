package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The digest of an object that an attribute certificate's holder is known by:
 * <pre>
 *     OptionCType ::= SEQUENCE {
 *          digestedObjectType  ENUMERATED { publicKey (0), publicKeyCert (1), otherObjectTypes (2) },
 *          otherObjectTypeID   OBJECT IDENTIFIER OPTIONAL,
 *          digestAlgorithm     AlgorithmIdentifier,
 *          objectDigest        BIT STRING
 *     }
 * </pre>
 */
public class OptionCType extends Asn1Base {
    private final Enumerated digestedObjectType;
    private ObjectIdentifier2 otherObjectTypeId;
    private final NameValuePair2 digestAlgorithm;
    private final BitString objectDigest;

    public OptionCType(int digestedObjectType, ObjectIdentifier2 otherObjectTypeId, NameValuePair2 digestAlgorithm,
            byte[] objectDigest) {
        this.digestedObjectType = new Enumerated(BigInteger.valueOf(digestedObjectType).toByteArray());
        if (digestedObjectType == 2) {
            this.otherObjectTypeId = otherObjectTypeId;
        }
        this.digestAlgorithm = digestAlgorithm;
        this.objectDigest = new BitString(objectDigest);
    }

    private OptionCType(SequenceReader seq) {
        if (seq.size() > 4 || seq.size() < 3) {
            throw new IllegalArgumentException(ArrayUtils6.decodeString("") + seq.size());
        }
        this.digestedObjectType = (Enumerated) seq.getObjectAt(0);
        int offset = 0;
        if (seq.size() == 4) {
            this.otherObjectTypeId = ObjectIdentifier2.getInstance(seq.getObjectAt(1));
            offset++;
        }
        this.digestAlgorithm = NameValuePair2.fromObject(seq.getObjectAt(1 + offset));
        this.objectDigest = BitString.getInstance(seq.getObjectAt(2 + offset));
    }

    public static OptionCType getInstance(Object obj) {
        if (obj instanceof OptionCType) {
            return (OptionCType) obj;
        }
        if (obj != null) {
            return new OptionCType(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public static OptionCType getTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstance(obj, explicit));
    }

    /** The kind of object digested: 0 a public key, 1 a public key certificate, 2 another kind. */
    public Enumerated getDigestAlgorithm() {
        return digestedObjectType;
    }

    /** The kind of the other object digested, where it is of another kind. */
    public ObjectIdentifier2 getSubject() {
        return otherObjectTypeId;
    }

    /** The algorithm the digest was made with. */
    public NameValuePair2 getIssuer() {
        return digestAlgorithm;
    }

    public BitString getSignature() {
        return objectDigest;
    }

    // The same four fields under the names a certificate matcher reads them by.

    public Enumerated getKeyType() {
        return digestedObjectType;
    }

    public NameValuePair2 getAlgorithm() {
        return digestAlgorithm;
    }

    public ObjectIdentifier2 getIssuerName() {
        return otherObjectTypeId;
    }

    public BitString getKeyIdentifier() {
        return objectDigest;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(digestedObjectType);
        if (otherObjectTypeId != null) {
            v.add(otherObjectTypeId);
        }
        v.add(digestAlgorithm);
        v.add(objectDigest);
        return new CachedSequence(v);
    }
}
