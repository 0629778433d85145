package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The certificate chain of a TLS Certificate message (RFC 5246, 7.4.2): the sender's
 * certificate first, each as DER bytes after a 24-bit length, all after the 24-bit length of
 * the list. An empty chain is sent where a client has no certificate.
 */
public class PdfReader {
    public static final PdfReader EMPTY_CERTIFICATE = new PdfReader(new CertificateStructure[0]);

    private final CertificateStructure[] chain;

    public PdfReader(CertificateStructure[] chain) {
        if (chain == null) {
            throw new IllegalArgumentException("chain");
        }
        this.chain = chain;
    }

    /** The certificate at the index of the chain: 0 is the sender's own. */
    public CertificateStructure readStructure(int index) {
        return chain[index];
    }

    public boolean isEmpty() {
        return chain.length == 0;
    }

    /** Writes the chain as the body of a Certificate message. */
    public void encode(OutputStream out) throws IOException {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (CertificateStructure certificate : chain) {
            byte[] der = certificate.getEncoded();
            writeUint24(der.length, list);
            list.write(der);
        }
        writeUint24(list.size(), out);
        list.writeTo(out);
    }

    /** Reads the body of a Certificate message. */
    public static PdfReader parse(InputStream in) throws IOException {
        int total = readUint24(in);
        if (total == 0) {
            return EMPTY_CERTIFICATE;
        }
        ByteArrayInputStream list = new ByteArrayInputStream(CryptoFactory.readFully(total, in));
        java.util.List<CertificateStructure> certificates = new java.util.ArrayList<CertificateStructure>();
        while (list.available() > 0) {
            byte[] der = CryptoFactory.readFully(readUint24(list), list);
            certificates.add(CertificateStructure.getInstance(AsnObject.fromByteArray(der)));
        }
        return new PdfReader(certificates.toArray(new CertificateStructure[0]));
    }

    private static int readUint24(InputStream in) throws IOException {
        int b1 = in.read();
        int b2 = in.read();
        int b3 = in.read();
        if ((b1 | b2 | b3) < 0) {
            throw new java.io.EOFException();
        }
        return (b1 << 16) | (b2 << 8) | b3;
    }

    private static void writeUint24(int value, OutputStream out) throws IOException {
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
