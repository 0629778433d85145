package com.spire.pdf.packages;

/**
 * A certificate policy a signature or certificate was issued under (RFC 5280, 4.2.1.4): the
 * policy's object identifier and, optionally, its qualifiers.
 * <pre>
 * PolicyInformation ::= SEQUENCE {
 *     policyIdentifier CertPolicyId,
 *     policyQualifiers SEQUENCE SIZE (1..MAX) OF PolicyQualifierInfo OPTIONAL }
 * </pre>
 */
public class SignaturePolicy extends Asn1Base {
    private final ObjectIdentifier2 policyIdentifier;
    private final SequenceReader policyQualifiers;

    private SignaturePolicy(SequenceReader seq) {
        this.policyIdentifier = (ObjectIdentifier2) seq.getObjectAt(0);
        this.policyQualifiers = seq.size() > 1 ? SequenceReader.getInstance(seq.getObjectAt(1)) : null;
    }

    public static SignaturePolicy getInstance(Object obj) {
        if (obj == null || obj instanceof SignaturePolicy) {
            return (SignaturePolicy) obj;
        }
        return new SignaturePolicy(SequenceReader.getInstance(obj));
    }

    /** The same as {@link #getInstance(Object)}. */
    public static SignaturePolicy from(Object obj) {
        return getInstance(obj);
    }

    /** The policy's identifier. */
    public ObjectIdentifier2 getAlgorithmOid() {
        return policyIdentifier;
    }

    @Override
    public AsnObject toASN1Primitive() {
        ObjectList items = new ObjectList();
        items.add(policyIdentifier);
        if (policyQualifiers != null) {
            items.add(policyQualifiers);
        }
        return new CachedSequence(items);
    }
}
