package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an unsigned OCSP request (RFC 6960, 4.1.1): the certificates asked about, one request
 * each, and the request extensions (a nonce, for one).
 */
public class RequestBuilder {
    private final List<SigningKey> certificates = new ArrayList<SigningKey>();
    private ContextSource extensions;

    /** Asks about the certificate. */
    public void setSignerInfo(SigningKey certificate) {
        certificates.add(certificate);
    }

    /** The request extensions. */
    public void setContext(ContextSource extensions) {
        this.extensions = extensions;
    }

    public SignRequest build() {
        ObjectList requests = new ObjectList();
        for (SigningKey certificate : certificates) {
            ObjectList request = new ObjectList();
            request.add(certificate.toPrimitive());
            requests.add(new CachedSequence(request));
        }
        ObjectList tbsRequest = new ObjectList();
        tbsRequest.add(new CachedSequence(requests));
        if (extensions != null) {
            tbsRequest.add(new Asn1Wrapper(true, 2, extensions));
        }
        ObjectList request = new ObjectList();
        request.add(new CachedSequence(tbsRequest));
        return new SignRequest(new CachedSequence(request));
    }
}
