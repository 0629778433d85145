/*
 * Reads the signed part of a certificate from a parsed sequence into typed fields, taking the
 * leading version as optional and the trailing unique identifiers and extensions as tagged extras.
 * getInstance is the entry point for raw objects; the getters return what the constructor read,
 * and toPrimitive hands back the sequence it was built from.
 */
package com.spire.pdf.packages;

/**
 * The signed part of an X.509 certificate (RFC 5280, 4.1):
 * <pre>
 * TBSCertificate ::= SEQUENCE {
 *      version          [0]  EXPLICIT Version DEFAULT v1,
 *      serialNumber          CertificateSerialNumber,
 *      signature             AlgorithmIdentifier,
 *      issuer                Name,
 *      validity              Validity,
 *      subject               Name,
 *      subjectPublicKeyInfo  SubjectPublicKeyInfo,
 *      issuerUniqueID    [1] IMPLICIT UniqueIdentifier OPTIONAL,
 *      subjectUniqueID   [2] IMPLICIT UniqueIdentifier OPTIONAL,
 *      extensions        [3] EXPLICIT Extensions OPTIONAL }
 * </pre>
 */
public class TbsCertificate extends Asn1Base {

    /**
     * The input sequence, kept as given and returned by toPrimitive.
     */
    private final SequenceReader sequence;
    private IntegerValue version;
    private IntegerValue serialNumber;
    private NameValuePair2 signature;
    private DistinguishedName issuer;
    private Asn1Time notBefore;
    private Asn1Time notAfter;
    private DistinguishedName subject;
    private AlgorithmPair2 subjectPublicKeyInfo;
    private BitString issuerUniqueId;
    private BitString subjectUniqueId;
    /**
     * Kept beside extensions so getAttributes can build its table; both stay null without a tag 3
     * element.
     */
    private SequenceReader extensionSequence;
    private ContextSource extensions;

    public TbsCertificate(SequenceReader seq) {
        this.sequence = seq;
        int start = 0;
        // A tagged first element is the explicit version; otherwise start is -1 and every index
        // shifts down one. With a version the serial number is element 1; without one it is
        // element 0 and the version defaults to 0.
        if (seq.getObjectAt(0) instanceof TaggedObject) {
            version = IntegerValue.getInstance((TaggedObject) seq.getObjectAt(0), true);
        } else {
            start = -1;
            version = new IntegerValue(0);
        }
        serialNumber = IntegerValue.getInstance(seq.getObjectAt(start + 1));
        signature = NameValuePair2.getInstance(seq.getObjectAt(start + 2));
        issuer = DistinguishedName.getInstance(seq.getObjectAt(start + 3));
        // The validity is a nested sequence whose first two elements are the start and end times.
        SequenceReader validity = SequenceReader.getInstance(seq.getObjectAt(start + 4));
        notBefore = Asn1Time.getInstance(validity.getObjectAt(0));
        notAfter = Asn1Time.getInstance(validity.getObjectAt(1));
        subject = DistinguishedName.getInstance(seq.getObjectAt(start + 5));
        subjectPublicKeyInfo = AlgorithmPair2.getInstance(seq.getObjectAt(start + 6));
        // Each element after the key info must be a tagged object, or the cast throws; tags 1 and
        // 2 are read with the false flag, tag 3 with true as a sequence, and a repeated tag
        // overwrites the earlier value.
        for (int i = start + 7; i < seq.size(); i++) {
            TaggedObject extra = (TaggedObject) seq.getObjectAt(i);
            switch (extra.getTag()) {
                case 1:
                    issuerUniqueId = BitString.getInstance(extra, false);
                    break;
                case 2:
                    subjectUniqueId = BitString.getInstance(extra, false);
                    break;
                case 3:
                    extensionSequence = SequenceReader.getInstance(extra, true);
                    extensions = ContextSource.getInstance(extensionSequence);
                    break;
                default:
                    // Any other tag aborts, with the tag number as the message.
                    throw new IllegalArgumentException(String.valueOf(extra.getTag()));
            }
        }
    }

    public static TbsCertificate getInstance(Object obj) {
        // Null and existing instances come back unchanged; anything else is read as a sequence.
        if (obj == null || obj instanceof TbsCertificate) {
            return (TbsCertificate) obj;
        }
        return new TbsCertificate(SequenceReader.getInstance(obj));
    }

    /** The encoded version: 0 for v1, 2 for v3. */
    public IntegerValue getVersion() {
        return version;
    }

    public IntegerValue getSerialNumber() {
        return serialNumber;
    }

    /** The algorithm the issuer signed with. */
    public NameValuePair2 getSignature() {
        return signature;
    }

    /**
     * Returns the same field as getSignature.
     */
    public NameValuePair2 getSignatureAlgorithm() {
        return signature;
    }

    public DistinguishedName getIssuer() {
        return issuer;
    }

    public Asn1Time getNotBefore() {
        return notBefore;
    }

    public Asn1Time getNotAfter() {
        return notAfter;
    }

    public DistinguishedName getSubject() {
        return subject;
    }

    public AlgorithmPair2 getSubjectPublicKeyInfo() {
        return subjectPublicKeyInfo;
    }

    /** The subject's public key, the bit string of its key info. */
    public BitString getSubjectPublicKey() {
        return subjectPublicKeyInfo.getParameters();
    }

    public BitString getIssuerUniqueId() {
        return issuerUniqueId;
    }

    public BitString getSubjectUniqueId() {
        return subjectUniqueId;
    }

    public ContextSource getExtensions() {
        return extensions;
    }

    /** The extensions as a table keyed by their identifiers; null when there are none. */
    public AttributeTable2 getAttributes() {
        // Builds a new table on each call.
        return extensionSequence == null ? null : new AttributeTable2(extensionSequence);
    }

    @Override
    public AsnObject toPrimitive() {
        return sequence;
    }
}
