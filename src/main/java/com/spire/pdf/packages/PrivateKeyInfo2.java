package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * A private key as PKCS #8 gives it (PrivateKeyInfo, RFC 5208/5958): a version, the key's
 * algorithm, the key itself in an octet string, and optionally attributes ([0]) and the
 * public key ([1]). The algorithm is read as an AlgorithmIdentifier2, or as the
 * NameValuePair2 some callers take it as.
 */
public class PrivateKeyInfo2 extends Asn1Base {
    private final IntegerValue version;
    private final AlgorithmIdentifier2 algorithm;
    private final Asn1Octets privateKey;
    private TaggedObject attributes;
    private BitString publicKey;

    public PrivateKeyInfo2(AlgorithmIdentifier2 algorithm, Asn1Encodable privateKey) throws IOException {
        this.version = new IntegerValue(0);
        this.algorithm = algorithm;
        this.privateKey = new ByteStream2(privateKey);
    }

    public PrivateKeyInfo2(NameValuePair2 algorithm, Asn1Encodable privateKey) throws IOException {
        this(new AlgorithmIdentifier2(algorithm.getName(), algorithm.getValue()), privateKey);
    }

    private PrivateKeyInfo2(SequenceReader seq) {
        Enumeration e = seq.elements();
        this.version = IntegerValue.getInstance(e.nextElement());
        BigInteger v = version.getValue();
        if (v.signum() < 0 || v.compareTo(BigInteger.ONE) > 0) {
            throw new IllegalArgumentException("Unknown PrivateKeyInfo version " + v);
        }
        this.algorithm = AlgorithmIdentifier2.fromObject(e.nextElement());
        this.privateKey = Asn1Octets.getInstance(e.nextElement());
        while (e.hasMoreElements()) {
            TaggedObject tagged = TaggedObject.getInstance(e.nextElement());
            if (tagged.getTagNo() == 0) {
                attributes = tagged;
            } else if (tagged.getTagNo() == 1) {
                publicKey = BitString.getInstance(tagged, false);
            }
        }
    }

    public static PrivateKeyInfo2 fromObject(Object obj) {
        if (obj instanceof PrivateKeyInfo2) {
            return (PrivateKeyInfo2) obj;
        }
        return obj == null ? null : new PrivateKeyInfo2(SequenceReader.getInstance(obj));
    }

    public static PrivateKeyInfo2 getInstance(Object obj) {
        if (obj instanceof byte[]) {
            return fromEncoded((byte[]) obj);
        }
        return fromObject(obj);
    }

    /** The PrivateKeyInfo that the DER bytes encode. */
    public static PrivateKeyInfo2 fromEncoded(byte[] encoded) {
        try {
            return fromObject(AsnObject.fromByteArray(encoded));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read the encoded private key info: " + e.getMessage(), e);
        }
    }

    public AlgorithmIdentifier2 getPrivateKeyAlgorithm() {
        return algorithm;
    }

    public AlgorithmIdentifier2 getAlgorithmIdentifier() {
        return algorithm;
    }

    public AlgorithmIdentifier2 getAlgorithmId() {
        return algorithm;
    }

    public AlgorithmIdentifier2 getAlgorithmPair() {
        return algorithm;
    }

    /** The key's algorithm as a name and its parameters. */
    public NameValuePair2 getAlgorithm() {
        return new NameValuePair2(algorithm.getAlgorithm(), algorithm.getParameters());
    }

    /** The private key, read from its octet string. */
    public AsnObject parsePrivateKey() throws IOException {
        return AsnObject.fromByteArray(privateKey.getOctets());
    }

    /** The private key, read from its octet string; a key that cannot be read is an illegal argument. */
    private AsnObject readPrivateKey() {
        try {
            return parsePrivateKey();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read the private key: " + e.getMessage(), e);
        }
    }

    public AsnObject getPrivateKey() {
        return readPrivateKey();
    }

    public AsnObject getPrivateKeyValue() {
        return readPrivateKey();
    }

    public AsnObject getPrivateKeyData() {
        return readPrivateKey();
    }

    /** The encoding, in DER where that is asked for. */
    public byte[] encode(String encoding) throws IOException {
        return getEncoded(encoding);
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(version);
        items.add(algorithm);
        items.add(privateKey);
        if (attributes != null) {
            items.add(attributes);
        }
        if (publicKey != null) {
            items.add(new ContextTaggedValue(false, 1, publicKey));
        }
        return new CachedSequence(items);
    }
}
