package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A password recipient of enveloped CMS data (RFC 3211, PasswordRecipientInfo) that works with
 * the library's own ciphers: the recipient info derives the key-encryption key from the password
 * with PBKDF2 ({@link #encryptBlock}), and the recipient unwraps the content-encryption key with it
 * (RFC 3211 key wrap, {@link #buildKey}) and opens the content ({@link #derive}).
 */
public abstract class DerivationBase implements CryptoHandler {
    /** The password turned into bytes as PKCS #5 scheme 2 says: its characters as 8-bit bytes. */
    public static final int PKCS5_SCHEME2 = 0;
    /** The password turned into bytes as UTF-8 (the default). */
    public static final int PKCS5_SCHEME2_UTF8 = 1;

    private final char[] password;
    private int scheme = PKCS5_SCHEME2_UTF8;

    protected DerivationBase(char[] password) {
        this.password = password;
    }

    @Override
    public char[] getCharBuffer() {
        return password;
    }

    /** How the password is turned into bytes ({@link #PKCS5_SCHEME2} or {@link #PKCS5_SCHEME2_UTF8}). */
    @Override
    public int getKeyLength() {
        return scheme;
    }

    /** The key-encryption key: PBKDF2 over the password bytes with the salt and count of the derivation algorithm. */
    @Override
    public byte[] encryptBlock(byte[] passwordBytes, NameValuePair2 derivationAlgorithm, int keySize) throws StreamException {
        Asn1Integer2 params = Asn1Integer2.getInstance(derivationAlgorithm.getValue());
        PbeCipherEngineA generator = new PbeCipherEngineA();
        generator.init(passwordBytes, params.getSalt(), params.getIterationCount().intValue());
        return ((KeyParameter) generator.generateDerivedParameters(keySize)).getKey();
    }

    @Override
    public StreamSource2 createCipherKey(NameValuePair2 keyEncryptionAlgorithm, NameValuePair2 contentEncryptionAlgorithm,
            byte[] derivedKey, byte[] encryptedKey) throws StreamException {
        return derive(keyEncryptionAlgorithm, contentEncryptionAlgorithm, derivedKey, encryptedKey);
    }

    /**
     * The content, decrypted with the content-encryption key that is unwrapped from the encrypted
     * key with the derived key-encryption key.
     */
    public abstract StreamSource2 derive(AlgorithmIdentifier2 keyEncryptionAlgorithm,
            AlgorithmIdentifier2 contentEncryptionAlgorithm, byte[] derivedKey, byte[] encryptedKey) throws StreamException;

    /**
     * The content-encryption key: the encrypted key unwrapped as RFC 3211 says with the derived key
     * and the cipher (AES or Triple DES in CBC mode) and IV of the key-encryption algorithm.
     */
    protected KeyParameter buildKey(AlgorithmIdentifier2 keyEncryptionAlgorithm, AlgorithmIdentifier2 contentEncryptionAlgorithm,
            byte[] derivedKey, byte[] encryptedKey) throws StreamException {
        String name = CipherSettings.cipherName(keyEncryptionAlgorithm.getAlgorithm());
        byte[] iv = Asn1Octets.getInstance(keyEncryptionAlgorithm.getParameters()).getOctets();
        try {
            Cipher cipher = Cipher.getInstance(name + "/CBC/NoPadding");
            int n = cipher.getBlockSize();
            if (encryptedKey.length < 2 * n || encryptedKey.length % n != 0) {
                throw new StreamException("unable to unwrap key: wrapped key has the wrong length");
            }
            SecretKeySpec key = new SecretKeySpec(derivedKey, name);
            byte[] blocks = new byte[encryptedKey.length];
            System.arraycopy(encryptedKey, 0, blocks, 0, blocks.length);
            // The blocks after the first, chained from the first.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptedKey, 0, n));
            cipher.doFinal(encryptedKey, n, blocks.length - n, blocks, n);
            // The first block, chained from the last decrypted block.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(blocks, blocks.length - n, n));
            cipher.doFinal(encryptedKey, 0, n, blocks, 0);
            // The whole again, with the algorithm's IV.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            blocks = cipher.doFinal(blocks);
            boolean badLength = (blocks[0] & 0xff) > blocks.length - 4;
            byte[] result = new byte[badLength ? blocks.length - 4 : blocks[0] & 0xff];
            System.arraycopy(blocks, 4, result, 0, result.length);
            int nonEqual = 0;
            for (int i = 0; i != 3; i++) {
                nonEqual |= (byte) ~blocks[1 + i] ^ blocks[4 + i];
            }
            java.util.Arrays.fill(blocks, (byte) 0);
            if (nonEqual != 0 | badLength) {
                throw new StreamException("unable to unwrap key: wrapped key corrupted");
            }
            return new KeyParameter(result);
        } catch (GeneralSecurityException e) {
            throw new StreamException("unable to unwrap key: " + e.getMessage(), e);
        }
    }
}
