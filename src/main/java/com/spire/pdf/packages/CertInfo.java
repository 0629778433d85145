package com.spire.pdf.packages;

/**
 * The originator information of CMS enveloped data (RFC 5652, section 6.1): the certificates and
 * revocation lists that help find the originator's key, as the structure holds them.
 */
public class CertInfo {
    private final SequenceReader info;

    public CertInfo(SequenceReader info) {
        this.info = info;
    }
}
