/*
 * Sets up a password-based encrypting Cipher and the ASN.1 algorithm identifier that describes it.
 * The with* methods configure the random source, provider, password and iteration count, and they
 * must be called before build. On each call, build draws a fresh salt and chooses one of two
 * paths. AES algorithms get a PBES2 identifier with PBKDF2 parameters and generated cipher
 * parameters. Other password-based algorithms get a salt and iteration-count sequence. The
 * returned object receives this builder, and the static accessors expose the key and cipher that
 * build stored.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class CipherBuilder2 {
    public static final String pbeSha1Oid = AlgorithmOids.PBE_SHA1.getId();
    public static final String pbeSha256Oid = AlgorithmOids.PBE_SHA256.getId();
    public static final String pbeAlgorithmOid = AlgorithmOids.PBE_ALGORITHM.getId();
    public static final String aes192Oid = PdfNameTable2.AES_192.getId();
    public static final String aes128Oid = PdfNameTable2.AES_128.getId();
    public static final String aes256Oid = PdfNameTable2.AES_256.getId();
    public static final String aesCbcOid = PdfNameTable2.AES_CBC.getId();
    public static final String desOid = PdfNameTable2.DES.getId();
    public static final String rc4Oid = PdfNameTable2.RC4.getId();
    public static final String hmacOid = PdfNameTable2.HMAC_SHA1.getId();
    /**
     * Created lazily in build when withRandom was not called.
     */
    private SecureRandom random;
    private SecretKey secretKey;
    private AlgorithmParameterGenerator paramGenerator;
    public byte[] salt;
    private char[] password;
    private Cipher cipher;
    private AlgorithmParameters parameters;
    private SecretKeyFactory keyFactory;
    /**
     * Source of the Cipher, key factory and parameter generator; withProvider and withProviderName
     * replace it, and the last call wins.
     */
    private CipherProvider helperFactory = new DefaultCipherProvider();
    private ObjectIdentifier2 algorithm;

    public int iterationCount;

    public CipherBuilder2(ObjectIdentifier2 oid) {
        this.algorithm = oid;
        // Default used unless withIterationCount changes it; the same count goes into both the key
        // derivation and the encoded identifier.
        this.iterationCount = 2048;
    }

    public EncryptedStream2 build() throws EncryptionException {
        // A new 20-byte salt per build, so two builds from one builder give different salts and
        // keys.
        this.salt = new byte[20];
        if (this.random == null) {
            this.random = new SecureRandom();
        }

        this.random.nextBytes(this.salt);

        try {
            this.cipher = this.helperFactory.createCipher(this.algorithm.getId());
            // AES needs generated cipher parameters, while the other PBE algorithms derive their
            // key through a SecretKeyFactory, so only one of the two helpers is created.
            if (CipherFactory3.isAesCipher(this.algorithm)) {
                this.paramGenerator = this.helperFactory.createAlgorithmParameterGenerator(this.algorithm.getId());
            } else {
                this.keyFactory = this.helperFactory.createSecretKeyFactory(this.algorithm.getId());
            }
        } catch (GeneralSecurityException e) {
            throw new EncryptionException(this.algorithm + FieldInfo2.unscramble("") + e.getMessage(), e);
        }

        AlgorithmIdentifier2 aid;
        if (CipherFactory3.isAesCipher(this.algorithm)) {
            // These parameters are both encoded into the identifier and passed to cipher.init, so
            // the written description matches the cipher's actual settings.
            this.parameters = this.paramGenerator.generateParameters();

            try {
                SequenceHolder2 scheme = new SequenceHolder2(this.algorithm, AsnObject.fromByteArray(this.parameters.getEncoded()));
                // Entries are added as the KDF (PBKDF2 with salt and iteration count) first and
                // then the encryption scheme, which is the order the PBES2 sequence holds them in.
                SequenceHolder2 kdf = new SequenceHolder2(PdfNameTable2.PBKDF2, new Asn1Integer2(this.salt, this.iterationCount));
                ObjectList v = new ObjectList();
                v.add(kdf);
                v.add(scheme);
                aid = new AlgorithmIdentifier2(PdfNameTable2.PBES2, AlgorithmPair.getInstance(new CachedSequence(v)));
            } catch (IOException e) {
                throw new EncryptionException(e.getMessage(), e);
            }

            this.secretKey = CipherFactory3.deriveSecretKey(this.algorithm.getId(), this.password, this.salt, this.iterationCount);

            try {
                // Mode 1 is Cipher.ENCRYPT_MODE.
                this.cipher.init(1, this.secretKey, this.parameters);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException(e.getMessage(), e);
            }
        } else {
            // Algorithms that are neither AES nor password-based are rejected before any
            // identifier is built.
            if (!CipherFactory3.isPasswordBased(this.algorithm)) {
                throw new EncryptionException(new StringBuilder().insert(0, TextUnscrambler.unscramble("")).append(this.algorithm).toString(), null);
            }

            ObjectList v = new ObjectList();
            v.add(new ByteStream2(this.salt));
            v.add(new IntegerValue(this.iterationCount));
            aid = new AlgorithmIdentifier2(this.algorithm, KeyBlob.getInstance(new CachedSequence(v)));
            try {
                PBEKeySpec spec = new PBEKeySpec(this.password);
                // The salt and iteration count go to cipher.init here instead of into the key
                // spec, which carries only the password.
                PBEParameterSpec specs = new PBEParameterSpec(this.salt, this.iterationCount);
                this.secretKey = this.keyFactory.generateSecret(spec);
                this.cipher.init(1, this.secretKey, specs);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException(e.getMessage(), e);
            }
        }

        // The builder itself is passed along so its cipher and key can be fetched later through
        // cipherOf and secretKeyOf.
        return new EncryptionFactory(this, aid);
    }

    public CipherBuilder2 withRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    public CipherBuilder2 withProviderName(String providerName) {
        this.helperFactory = new ProviderCryptoFactory(providerName);
        return this;
    }

    public CipherBuilder2 withPassword(char[] password) {
        this.password = password;
        return this;
    }

    public CipherBuilder2 withIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
        return this;
    }

    public CipherBuilder2 withProvider(Provider provider) {
        this.helperFactory = new ProviderEngine(provider);
        return this;
    }

    /**
     * Returns null before build has run.
     */
    public static SecretKey secretKeyOf(CipherBuilder2 builder) {
        return builder.secretKey;
    }

    public static Cipher cipherOf(CipherBuilder2 builder) {
        return builder.cipher;
    }
}
