package com.spire.pdf.packages;

/**
 * The X.509 DisplayText of a user notice: the explicit text shown to a relying party, one of
 * the ASN.1 string types (IA5String, VisibleString, BMPString or UTF8String).
 */
public class EncodableValue extends Asn1Base {
    private final AsnObject contents;

    public EncodableValue(AsnObject contents) {
        this.contents = contents;
    }

    public static EncodableValue getInstance(Object obj) {
        if (obj == null || obj instanceof EncodableValue) {
            return (EncodableValue) obj;
        }
        if (obj instanceof Asn1Encodable2 && obj instanceof AsnObject) {
            return new EncodableValue((AsnObject) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    @Override
    public AsnObject toPrimitive() {
        return this.contents;
    }
}
