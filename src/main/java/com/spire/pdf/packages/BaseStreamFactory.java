package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes the key identifiers of X.509 certificate extensions (RFC 5280, 4.2.1.1 and 4.2.1.2): the
 * digest, under the calculator it is given, of the subject public key's bit string, as a subject
 * key identifier or as the key identifier of an authority key identifier.
 */
public class BaseStreamFactory {
    private final AttachmentContext calculator;

    public BaseStreamFactory(AttachmentContext calculator) {
        this.calculator = calculator;
    }

    public BaseStreamFactory(final ContentWriter3 calculator) {
        this(new AttachmentContext() {
            @Override
            public NameValuePair2 getAlgorithmIdentifier() {
                return calculator.createParams();
            }

            @Override
            public OutputStream getOutputStream() {
                return calculator.getOutputStream();
            }

            @Override
            public byte[] getDigest() {
                return calculator.getDigest();
            }
        });
    }

    /** Returns the hidden string as it is. */
    public static String decode(String value) {
        return value;
    }

    /** The subject key identifier of the public key. */
    public OctetStringValue buildReader(AlgorithmPair2 publicKeyInfo) throws IOException {
        return new OctetStringValue(calculateIdentifier(publicKeyInfo));
    }

    /** The authority key identifier that names the public key by its key identifier. */
    public PdfWriter buildWriter(AlgorithmPair2 publicKeyInfo) throws IOException {
        return new PdfWriter(calculateIdentifier(publicKeyInfo));
    }

    private byte[] calculateIdentifier(AlgorithmPair2 publicKeyInfo) throws IOException {
        byte[] keyData = publicKeyInfo.getParameters().getBytes();
        OutputStream out = this.calculator.getOutputStream();
        out.write(keyData);
        out.close();
        return this.calculator.getDigest();
    }
}
