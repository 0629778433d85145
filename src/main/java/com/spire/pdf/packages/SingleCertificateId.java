package com.spire.pdf.packages;

/**
 * The identity of a certificate in an OCSP request or response (RFC 6960, 4.1.1): the hash
 * algorithm, the hashes of the issuer's distinguished name and of its public key, and the
 * certificate's serial number.
 * <pre>
 * CertID ::= SEQUENCE {
 *     hashAlgorithm AlgorithmIdentifier,
 *     issuerNameHash OCTET STRING,
 *     issuerKeyHash OCTET STRING,
 *     serialNumber CertificateSerialNumber }
 * </pre>
 */
public class SingleCertificateId extends Asn1Base {
    private final NameValuePair2 hashAlgorithm;
    private final Asn1Octets issuerNameHash;
    private final Asn1Octets issuerKeyHash;
    private final IntegerValue serialNumber;

    public SingleCertificateId(NameValuePair2 hashAlgorithm, Asn1Octets issuerNameHash, Asn1Octets issuerKeyHash,
                               IntegerValue serialNumber) {
        this.hashAlgorithm = hashAlgorithm;
        this.issuerNameHash = issuerNameHash;
        this.issuerKeyHash = issuerKeyHash;
        this.serialNumber = serialNumber;
    }

    private SingleCertificateId(SequenceReader seq) {
        this(NameValuePair2.fromObject(seq.getObjectAt(0)), Asn1Octets.getInstance(seq.getObjectAt(1)),
                Asn1Octets.getInstance(seq.getObjectAt(2)), IntegerValue.getInstance(seq.getObjectAt(3)));
    }

    public static SingleCertificateId getInstance(Object obj) {
        if (obj == null || obj instanceof SingleCertificateId) {
            return (SingleCertificateId) obj;
        }
        return new SingleCertificateId(SequenceReader.getInstance(obj));
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(hashAlgorithm);
        items.add(issuerNameHash);
        items.add(issuerKeyHash);
        items.add(serialNumber);
        return new CachedSequence(items);
    }
}
