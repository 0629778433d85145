/*
 * Wraps an EncryptionRecord as a JCA PrivateKey. The getters pass the record's parts straight
 * through. getEncoded feeds them, in constructor order, into a PrivateCodeKeyStructure and wraps
 * that in a PKCS#8 PrivateKeyInfo2.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * The private key of the code-based key pair as a JCA key: the parts of the key record the
 * generator made, and its PKCS#8 encoding.
 */
public class PrivateKeyData implements PrivateKey {
    private static final long serialVersionUID = 1L;

    private final EncryptionRecord record;

    public PrivateKeyData(EncryptionRecord record) {
        this.record = record;
    }

    public String getName() {
        return record.getName();
    }

    public int getVersion() {
        return record.getVersion();
    }

    public int getKeySize() {
        return record.getRevision();
    }

    public CurveSpec getCurve() {
        return record.getHeader();
    }

    public FieldElement2 getParams() {
        return record.getPayload();
    }

    public Permutation getSpec() {
        return record.getTrailer();
    }

    public ByteBuffer4 getKeyInfo() {
        return record.getSignature();
    }

    public FieldElement2[] getExtras() {
        return record.getSegments();
    }

    public ResourceHolder getAttributes() {
        return record.getAttributes();
    }

    @Override
    public String getAlgorithm() {
        return FileUtil.decodeString("");
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // Argument positions follow the PrivateCodeKeyStructure constructor. The name becomes the
        // algorithm object identifier, getVersion() fills n and the record's revision fills k.
        // Then come the field, Goppa polynomial, permutation, check matrix and square root rows.
        PrivateCodeKeyStructure key = new PrivateCodeKeyStructure(new ObjectIdentifier(getName()), getVersion(), getKeySize(),
                getCurve(), getParams(), getSpec(), getKeyInfo(), getExtras());
        try {
            return new PrivateKeyInfo2(new AlgorithmIdentifier2(new ObjectIdentifier2(""), NullParameters.INSTANCE), key).getEncoded();
        } catch (IOException e) {
            // An encoding failure gives null rather than an exception, so a caller of getEncoded
            // must check for null.
            return null;
        }
    }
}
