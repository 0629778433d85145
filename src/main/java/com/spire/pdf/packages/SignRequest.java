package com.spire.pdf.packages;

/**
 * An OCSP request (RFC 6960, 4.1.1), as sent to a responder.
 * <pre>
 * OCSPRequest ::= SEQUENCE {
 *     tbsRequest TBSRequest,
 *     optionalSignature [0] EXPLICIT Signature OPTIONAL }
 * </pre>
 */
public class SignRequest extends Asn1Base {
    private final SequenceReader request;

    public SignRequest(SequenceReader request) {
        this.request = request;
    }

    @Override
    public AsnObject toASN1Primitive() {
        return request;
    }
}
