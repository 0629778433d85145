package com.spire.pdf.packages;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;

/**
 * A certificate as the certificate stores and signers read it: parsed from its DER bytes
 * (RFC 5280: SEQUENCE { tbsCertificate, signatureAlgorithm, signature }), giving its issuer,
 * its subject public key (algorithm, parameters, key bits) and its extensions.
 */
public class StoreEntry {
    private final byte[] rawData;
    private DerNode2 issuer;
    private String keyAlgorithm;
    private byte[] keyParameters;
    private byte[] publicKey;
    private X509ExtensionCollection extensions;
    private java.security.PrivateKey privateKey;

    public StoreEntry(byte[] rawData) {
        if (rawData == null) {
            throw new NullValueException("rawData");
        }
        this.rawData = rawData.clone();
        DerNode2 certificate = new DerNode2(this.rawData);
        DerNode2 tbs = certificate.getChild(0);
        if (certificate.getTag() != 0x30 || tbs == null || tbs.getTag() != 0x30) {
            throw new IllegalArgumentException("not a DER encoded certificate");
        }
        // the version [0] is left out for version 1
        int i = (tbs.getChild(0).getTag() & 0xFF) == 0xA0 ? 1 : 0;
        i += 2; // serial number, signature algorithm
        issuer = tbs.getChild(i++);
        i += 2; // validity, subject
        DerNode2 keyInfo = tbs.getChild(i++);
        DerNode2 algorithm = keyInfo.getChild(0);
        keyAlgorithm = DumpLabels.readOid(algorithm.getChild(0));
        DerNode2 parameters = algorithm.getChild(1);
        keyParameters = parameters != null ? parameters.getEncoded() : null;
        // the first byte of the bit string counts its unused bits
        byte[] bits = keyInfo.getChild(1).getContent();
        publicKey = new byte[bits.length - 1];
        System.arraycopy(bits, 1, publicKey, 0, publicKey.length);
        // issuerUniqueID [1] and subjectUniqueID [2] may come before the extensions [3]
        DerNode2 extensionsNode = null;
        for (DerNode2 next = tbs.getChild(i); next != null; next = tbs.getChild(++i)) {
            if ((next.getTag() & 0xFF) == 0xA3) {
                extensionsNode = next.getChild(0);
            }
        }
        extensions = new X509ExtensionCollection(extensionsNode);
    }

    /** The DER encoding of the whole certificate. */
    public byte[] getEncoded() {
        return rawData.clone();
    }

    /** The issuer's name, as its DER node. */
    public DerNode2 getIssuer() {
        return issuer;
    }

    /** The object identifier of the subject public key's algorithm. */
    public String getKeyAlgorithm() {
        return keyAlgorithm;
    }

    /** The DER encoding of the key algorithm's parameters, or null when there are none. */
    public byte[] getKeyParameters() {
        return keyParameters;
    }

    /** The subject public key's bits. */
    public byte[] getPublicKey() {
        return publicKey;
    }

    public X509ExtensionCollection getExtensions() {
        return extensions;
    }

    /** The private key kept with the certificate; null where its store keeps the certificate only. */
    public java.security.PrivateKey getPrivateKey() {
        return privateKey;
    }
}
