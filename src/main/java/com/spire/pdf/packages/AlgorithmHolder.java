package com.spire.pdf.packages;

/**
 * Names the signer of a CMS signer info (RFC 5652): either by issuer and serial number, or
 * by subject key identifier (an OCTET STRING, implicitly tagged [0]).
 */
public class AlgorithmHolder extends Asn1Base implements Asn1Convertible {
    private final Asn1Encodable id;

    public AlgorithmHolder(Asn1Encodable id) {
        this.id = id;
    }

    public static AlgorithmHolder getInstance(Object obj) {
        if (obj == null || obj instanceof AlgorithmHolder) {
            return (AlgorithmHolder) obj;
        }
        if (obj instanceof Asn1Encodable) {
            return new AlgorithmHolder((Asn1Encodable) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The identifier: the issuer and serial number, or the subject key identifier's octets. */
    public Asn1Encodable toDerObject() {
        if (id instanceof TaggedObject) {
            return Asn1Octets.getInstance((TaggedObject) id, false);
        }
        return id;
    }

    @Override
    public AsnObject toPrimitive() {
        return id.toAsn1Object();
    }
}
