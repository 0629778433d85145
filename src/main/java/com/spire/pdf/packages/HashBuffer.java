package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * What a TLS client learns of the server during the handshake: the server's certificate chain
 * and the public key of its own certificate, and, where the server asks for a client
 * certificate, the certificate types and the authorities' names it accepts.
 */
public class HashBuffer {
    private X509CertificateCollection certificates;
    private byte[] serverPublicKey;
    private int[] flags;
    private String[] names;
    private boolean enabled;
    private byte[] keyModulus;
    private byte[] keyExponent;
    private byte[] keySignature;

    /** Keeps the server's certificate chain, its own certificate first. */
    public void update(X509CertificateCollection certificates) {
        this.certificates = certificates;
    }

    /** Takes the public key of the server's own certificate, the first of the chain. */
    public void finish() {
        if (this.certificates == null || this.certificates.size() == 0) {
            this.serverPublicKey = null;
            return;
        }
        X509Certificate certificate = this.certificates.get_Item(0);
        this.serverPublicKey = certificate.VRa();
    }

    /** The certificate types the server accepts from the client. */
    public void setFlags(int[] flags) {
        this.flags = flags;
    }

    /** The distinguished names of the authorities the server accepts. */
    public void setNames(String[] names) {
        this.names = names;
    }

    /** Whether the server asked for a client certificate. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The temporary RSA key the server sent for the key exchange, and its signature over it. */
    public void setServerKeyExchange(byte[] modulus, byte[] exponent, byte[] signature) {
        this.keyModulus = modulus;
        this.keyExponent = exponent;
        this.keySignature = signature;
    }

    /**
     * The RSA key the client encrypts the pre-master secret with (RFC 2246, 7.4.7.1): the
     * temporary key of the server key exchange where the server sent one, else the public key of
     * the server's own certificate.
     */
    public RsaKeyStruct getServerKey() {
        RsaKeyStruct key = new RsaKeyStruct();
        if (this.keyModulus != null) {
            key.modulus = this.keyModulus;
            key.exponent = this.keyExponent;
            return key;
        }
        try {
            PairedStreamData data = new PairedStreamData(this.serverPublicKey);
            key.modulus = data.getData0();
            key.exponent = data.getData1();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return key;
    }
}
