package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted content of CMS enveloped data (RFC 5652 EncryptedContentInfo: contentType,
 * contentEncryptionAlgorithm, [0] IMPLICIT encryptedContent) as its recipients read it: the
 * content-encryption algorithm, and the content decrypted with the content-encryption key a
 * recipient recovers. The cipher comes from the platform's providers (java.security).
 */
public class CertEnvelopedContent implements SecureReadable {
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

    /// The content decrypted with the content-encryption key, under the algorithm's parameters (its IV).
    @Override
    public ResolvedItem resolve(KeyParameter key) {
        try {
            this.cipher = this.helper.createCipher(this.algorithm.getAlgorithm());
            SecretKeySpec secret = new SecretKeySpec(key.getKey(), this.helper.getKeyType(this.algorithm.getAlgorithm()));
            AlgorithmParameters parameters = this.helper.getAlgorithmParameters(this.algorithm);
            if (parameters != null) {
                this.cipher.init(Cipher.DECRYPT_MODE, secret, parameters);
            } else {
                this.cipher.init(Cipher.DECRYPT_MODE, secret);
            }
            return new ResolvedItem(this.cipher.doFinal(this.encryptedContent));
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        } catch (StreamException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /// The cipher the content was last opened with (enveloped data carries no MAC).
    @Override
    public Object getPayload() {
        return this.cipher;
    }
}
