package com.spire.pdf.packages;

/**
 * An ASN.1 structure kept in the form it was read in, so that encoding it again gives the bytes
 * it was read from (the round trip a certificate check makes).
 */
public class EncodedStructure extends Asn1Base {
    private final AsnObject structure;

    public EncodedStructure(AsnObject structure) {
        this.structure = structure;
    }

    public static EncodedStructure getInstance(Object obj) {
        if (obj == null || obj instanceof EncodedStructure) {
            return (EncodedStructure) obj;
        }
        if (obj instanceof AsnObject) {
            return new EncodedStructure((AsnObject) obj);
        }
        if (obj instanceof Asn1Encodable) {
            return new EncodedStructure(((Asn1Encodable) obj).toASN1Primitive());
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    @Override
    public AsnObject toASN1Primitive() {
        return structure;
    }
}
