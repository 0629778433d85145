package com.spire.pdf.packages;

/**
 * The data of a request for the validation of public key certificates (RFC 3029, 3.3, VPKC):
 * the certificates to validate must be given.
 */
public class VersionThreeHolder extends PdfElement {

    public VersionThreeHolder(AlgorithmSequence data) throws BufferException {
        super(data);
        if (model.getExtensions() == null) {
            throw new BufferException("The request data gives no certificates.");
        }
    }
}
