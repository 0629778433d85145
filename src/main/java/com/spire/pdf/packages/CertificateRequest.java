package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The CertificateRequest message of a secure-connection handshake (RFC 5246, 7.4.4): the types
 * of client certificate the server accepts, from version 1.2 on the signature and hash
 * algorithms it accepts (ImageCodec pairs), and the distinguished names (DER) of the
 * authorities whose certificates it trusts.
 */
public class CertificateRequest {
    private final short[] certificateTypes;
    private final Vector signatureAlgorithms;
    private final Vector authorities;

    public CertificateRequest(short[] certificateTypes, Vector signatureAlgorithms, Vector authorities) {
        this.certificateTypes = certificateTypes;
        this.signatureAlgorithms = signatureAlgorithms;
        this.authorities = authorities;
    }

    /** The accepted client certificate types. */
    public short[] getCodes() {
        return certificateTypes;
    }

    /** The accepted signature and hash algorithms (ImageCodec), or null before version 1.2. */
    public Vector getSignatureAlgorithms() {
        return signatureAlgorithms;
    }

    /** Reads the message body of a handshake on the connection. */
    public static CertificateRequest parse(DataBlock2 context, InputStream input) throws IOException {
        int typeCount = CryptoFactory.readUint8(input);
        if (typeCount < 1) {
            throw new CodedIoException((short) 50);
        }
        short[] types = new short[typeCount];
        for (int i = 0; i < typeCount; i++) {
            types[i] = CryptoFactory.readUint8(input);
        }
        Vector algorithms = null;
        if (CryptoFactory.isSupportedContext(context)) {
            int length = CryptoFactory.readUint16(input);
            if (length < 2 || (length & 1) != 0) {
                throw new CodedIoException((short) 50);
            }
            algorithms = new Vector();
            for (int i = 0; i < length / 2; i++) {
                algorithms.addElement(ImageCodec.read(input));
            }
        }
        Vector names = new Vector();
        InputStream list = new ByteArrayInputStream(CryptoFactory.readFully(CryptoFactory.readUint16(input), input));
        while (list.available() > 0) {
            names.addElement(CryptoFactory.readFully(CryptoFactory.readUint16(list), list));
        }
        return new CertificateRequest(types, algorithms, names);
    }
}
