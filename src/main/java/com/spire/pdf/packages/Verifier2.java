package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Computes the MAC data of a PKCS #12 store (RFC 7292, 4): the content is run through the MAC
 * that the password keys, and the result is given with the digest algorithm, the salt and the
 * iteration count the MAC was keyed with, ready to compare with the store's own.
 */
public class Verifier2 {
    private final KeyGenerator2 builder;

    public Verifier2(KeyGenerator2 builder) {
        this.builder = builder;
    }

    public KeyAlgorithmSeq calculate(char[] password, byte[] data) throws IOException {
        DocumentContext2 mac = this.builder.build(password);
        OutputStream out = mac.getOutputStream();
        out.write(data);
        out.close();
        NameValuePair2 macAlgorithm = NameValuePair2.getInstance(mac.getAlgorithm());
        KeyBlob params = KeyBlob.getInstance(macAlgorithm.getValue());
        AlgorithmBytesSeq digestInfo = new AlgorithmBytesSeq(NameValuePair2.getInstance(this.builder.getAlgorithm()), mac.getMac());
        return new KeyAlgorithmSeq(digestInfo, params.getBlob(), params.getVersion().intValue());
    }
}
