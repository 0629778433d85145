package com.spire.pdf.packages;

/**
 * The key identifier of a recipient key (RFC 5652 RecipientKeyIdentifier): SEQUENCE { the subject
 * key identifier (OCTET STRING), the date (GeneralizedTime) OPTIONAL, other key attribute
 * OPTIONAL }.
 */
public class EnvelopeFactory extends Asn1Base {
    private final Asn1Octets subjectKeyIdentifier;
    private final DateValue date;
    private final PairSequence4 other;

    public EnvelopeFactory(Asn1Octets subjectKeyIdentifier, DateValue date, PairSequence4 other) {
        this.subjectKeyIdentifier = subjectKeyIdentifier;
        this.date = date;
        this.other = other;
    }

    @Override
    public AsnObject toAsnObject() {
        ObjectList vector = new ObjectList();
        vector.add(subjectKeyIdentifier);
        if (date != null) {
            vector.add(date);
        }
        if (other != null) {
            vector.add(other);
        }
        return new CachedSequence(vector);
    }
}
