package com.spire.pdf.packages;

import com.spire.pdf.security.IOCSPResponseGenerate;
import com.spire.pdf.security.PdfSignature;

/**
 * The OCSP source a signature is given by configureHttpOCSP: the responder it asks over HTTP is
 * the signature's OCSP URL (its ocspUrl), which the signer reads when it builds the signature.
 */
public class HttpOcspGenerator implements IOCSPResponseGenerate {
    private final PdfSignature signature;

    public HttpOcspGenerator(PdfSignature signature) {
        this.signature = signature;
    }
}
