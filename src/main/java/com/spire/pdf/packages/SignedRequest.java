package com.spire.pdf.packages;

/**
 * The certificate information a data validation and certification server returns (RFC 3029,
 * DVCSCertInfo): the request information, the message imprint, the serial number, the response
 * time and the optional status, policy, signatures, certificates and extensions, as built.
 */
public class SignedRequest extends Asn1Base {
    private final SequenceReader info;

    private SignedRequest(SequenceReader info) {
        this.info = info;
    }

    public static SignedRequest fromObject(Object obj) {
        if (obj == null || obj instanceof SignedRequest) {
            return (SignedRequest) obj;
        }
        return new SignedRequest(SequenceReader.getInstance(obj));
    }

    @Override
    public AsnObject toASN1Primitive() {
        return info;
    }
}
