package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted content of CMS enveloped data (RFC 5652 EncryptedContentInfo: contentType,
 * contentEncryptionAlgorithm, [0] IMPLICIT encryptedContent) as its recipients read it: the
 * content-encryption algorithm, and the content decrypted with the content-encryption key a
 * recipient recovers. The cipher comes from the platform's providers (java.security).
 */
public class CertEnvelopedContent implements SecureReadable {
    /** The content-encryption algorithms by the transformation the platform knows them as (CMS pads the content, RFC 5652 6.3). */
    private static final Map CIPHER_NAMES = new HashMap();

    static {
        CIPHER_NAMES.put(new ObjectIdentifier2("2.16.840.1.101.3.4.1.2"), "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put(new ObjectIdentifier2("2.16.840.1.101.3.4.1.22"), "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put(new ObjectIdentifier2("2.16.840.1.101.3.4.1.42"), "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put(new ObjectIdentifier2("1.2.840.113549.3.7"), "DESede/CBC/PKCS5Padding");
        CIPHER_NAMES.put(new ObjectIdentifier2("1.3.14.3.2.7"), "DES/CBC/PKCS5Padding");
        CIPHER_NAMES.put(new ObjectIdentifier2("1.2.840.113549.3.2"), "RC2/CBC/PKCS5Padding");
    }

    private final AlgorithmIdentifier2 algorithm;
    private final byte[] encryptedContent;
    private final CipherHolder helper = new CipherHolder();
    private Cipher cipher;

    public CertEnvelopedContent(SequenceReader encryptedContentInfo) {
        this.algorithm = AlgorithmIdentifier2.getInstance(encryptedContentInfo.getElementAt(1));
        this.encryptedContent = encryptedContentInfo.size() > 2
                ? Asn1Octets.fromTagged((TaggedObject) encryptedContentInfo.getElementAt(2), false).getOctets()
                : new byte[0];
    }

    @Override
    public AlgorithmIdentifier2 getIdentifier() {
        return this.algorithm;
    }

    /// The content decrypted with the content-encryption key, under the algorithm's parameters: the IV an
    /// OCTET STRING gives (AES, DES, triple DES), else the parameters the provider reads (RC2).
    @Override
    public ResolvedItem resolve(KeyParameter key) {
        try {
            this.cipher = this.helper.getCipher(this.algorithm.getAlgorithm(), CIPHER_NAMES);
            SecretKeySpec secret = new SecretKeySpec(key.getKey(), this.helper.getKeyType(this.algorithm.getAlgorithm()));
            Asn1Encodable encoded = this.algorithm.getParameters();
            AlgorithmParameters parameters = encoded instanceof Asn1Octets ? null
                    : this.helper.getAlgorithmParameters(this.algorithm);
            if (encoded instanceof Asn1Octets) {
                this.cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(((Asn1Octets) encoded).getOctets()));
            } else if (parameters != null) {
                this.cipher.init(Cipher.DECRYPT_MODE, secret, parameters);
            } else {
                this.cipher.init(Cipher.DECRYPT_MODE, secret);
            }
            return new ResolvedItem(this.cipher.doFinal(this.encryptedContent));
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /// The cipher the content was last opened with (enveloped data carries no MAC).
    @Override
    public Object getPayload() {
        return this.cipher;
    }
}
