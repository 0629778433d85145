package com.spire.pdf.packages;

/**
 * The optional parameters element of a {@link SignerInfoSequence}: any ASN.1 value, kept as it
 * was read and encoded as it is.
 */
public class SignerInfoParameters extends Asn1Base {
    private final Asn1Encodable value;

    public SignerInfoParameters(Asn1Encodable value) {
        this.value = value;
    }

    public static SignerInfoParameters getInstance(Object obj) {
        if (obj == null || obj instanceof SignerInfoParameters) {
            return (SignerInfoParameters) obj;
        }
        return new SignerInfoParameters((Asn1Encodable) obj);
    }

    @Override
    public AsnObject toAsn1Primitive() {
        return value.toPrimitive();
    }
}
