package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * The TLS CertificateStatus handshake message (RFC 6066, section 8): the status type, and for
 * the OCSP type (1) the DER-encoded OCSP response that the server staples to its certificate.
 */
public class CertificateStatus {
    private final short statusType;
    private final byte[] response;

    public CertificateStatus(short statusType, byte[] response) {
        this.statusType = statusType;
        this.response = response;
    }

    /** Reads the message body; a status type other than OCSP, or an empty response, is a decode error. */
    public static CertificateStatus parse(InputStream input) throws IOException {
        short statusType = CryptoFactory.readUint8(input);
        if (statusType != 1) {
            throw new CodedIoException((short) 50);
        }
        byte[] length = CryptoFactory.readFully(3, input);
        int size = ((length[0] & 0xFF) << 16) | ((length[1] & 0xFF) << 8) | (length[2] & 0xFF);
        if (size == 0) {
            throw new CodedIoException((short) 50);
        }
        return new CertificateStatus(statusType, CryptoFactory.readFully(size, input));
    }
}
