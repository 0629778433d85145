package com.spire.pdf.packages;

/**
 * Biometric data bound into a certificate, as qualified certificate
 * statements carry it:
 *
 * <pre>
 * SEQUENCE {
 *     typeOfBiometricData  TypeOfBiometricData,   -- an integer code or an identifier
 *     hashAlgorithm        AlgorithmIdentifier,
 *     biometricDataHash    OCTET STRING,
 *     sourceDataUri        IA5String OPTIONAL }
 * </pre>
 *
 * The type of data is kept as it was given or read, whichever of its two
 * forms it takes.
 */
public class AttributeCertificate extends Asn1Base {

    private final Asn1Encodable version;
    private final NameValuePair2 algorithmId;
    private final Asn1Octets keyData;
    private final AsciiString label;

    private AttributeCertificate(SequenceReader seq) {
        if (seq.size() < 3 || seq.size() > 4) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        this.version = seq.getObjectAt(0);
        this.algorithmId = NameValuePair2.getInstance(seq.getObjectAt(1));
        this.keyData = Asn1Octets.getInstance(seq.getObjectAt(2));
        this.label = seq.size() == 4 ? AsciiString.getInstance(seq.getObjectAt(3)) : null;
    }

    public AttributeCertificate(Asn1Encodable version, NameValuePair2 algorithmId, Asn1Octets keyData) {
        this(version, algorithmId, keyData, null);
    }

    public AttributeCertificate(Asn1Encodable version, NameValuePair2 algorithmId, Asn1Octets keyData,
            AsciiString label) {
        this.version = version;
        this.algorithmId = algorithmId;
        this.keyData = keyData;
        this.label = label;
    }

    /**
     * The given object as biometric data: itself if it is one, else read from
     * the sequence it is; null for null.
     *
     * @throws IllegalArgumentException if it is neither
     */
    public static AttributeCertificate getInstance(Object obj) {
        if (obj == null || obj instanceof AttributeCertificate) {
            return (AttributeCertificate) obj;
        }
        if (obj instanceof SequenceReader) {
            return new AttributeCertificate((SequenceReader) obj);
        }
        if (obj instanceof Asn1Encodable) {
            AsnObject primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof SequenceReader) {
                return new AttributeCertificate((SequenceReader) primitive);
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The type of biometric data. */
    public Asn1Encodable getVersion() {
        return version;
    }

    /** The algorithm the data was hashed with. */
    public NameValuePair2 getAlgorithmId() {
        return algorithmId;
    }

    /** The hash of the biometric data. */
    public Asn1Octets getKeyData() {
        return keyData;
    }

    /** Where the source data can be found, or null. */
    public AsciiString getLabel() {
        return label;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList v = new ObjectList();
        v.add(version);
        v.add(algorithmId);
        v.add(keyData);
        if (label != null) {
            v.add(label);
        }
        return new CachedSequence(v);
    }
}
