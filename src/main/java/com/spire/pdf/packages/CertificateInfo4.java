package com.spire.pdf.packages;

/**
 * The attributes of a CMS signer (RFC 5652, section 5.3): a SET OF Attribute, kept in the order
 * the attributes were given.
 */
public class CertificateInfo4 extends Asn1Base {
    private final Asn1Set attributes;

    public CertificateInfo4(ObjectList attributes) {
        this.attributes = new DerSet(attributes, false);
    }

    @Override
    public AsnObject toPrimitive() {
        return attributes;
    }
}
