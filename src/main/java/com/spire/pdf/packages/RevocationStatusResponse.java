package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * An OCSP response (RFC 6960, 4.2.1): the status of the request and, where it succeeded, the
 * response bytes; a basic response (id-pkix-ocsp-basic) is read into its signed data.
 */
public class RevocationStatusResponse {
    /** id-pkix-ocsp-basic, the type of a basic response. */
    private static final ObjectIdentifier2 BASIC_RESPONSE = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1.1");

    private final AuthorityKeyInfo response;

    public RevocationStatusResponse(AuthorityKeyInfo response) {
        this.response = response;
    }

    /** Reads the DER encoding of an OCSP response from the stream. */
    public RevocationStatusResponse(InputStream in) throws IOException {
        this(AuthorityKeyInfo.getInstance(new ParserStream(in).readObject()));
    }

    /** The response status: 0 successful, 1 malformed request, 2 internal error, 3 try later, 5 signature required, 6 unauthorized. */
    public int getStatus() {
        return response.getKeyIdentifier().getValue().intValue();
    }

    /**
     * What the response answers: a basic response's signed data, else the response bytes as
     * they are; null where the response carries none.
     */
    public Object getResult() throws IOException {
        PairSequence7 bytes = response.getAuthorityCertIssuer();
        if (bytes == null) {
            return null;
        }
        byte[] octets = bytes.getParameters().getOctets();
        if (BASIC_RESPONSE.equals(bytes.getAlgorithm())) {
            return new SignatureInfoWrapper(KeyedSequence.fromObject(AsnObject.fromByteArray(octets)));
        }
        return octets;
    }
}
