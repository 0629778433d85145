/*
 * Creates password-based encryption sessions. The constructor keeps one of three recognised
 * algorithms as it is; for any other algorithm it selects PBES2 and keeps the requested cipher as
 * the inner one. createSession draws a fresh 20-byte salt and derives a key, either through the
 * algorithm's own key factory or through PBKDF2 sized by the key-size provider. It then
 * initialises a JCA cipher for encryption and packs the salt, the iteration count and the cipher
 * parameters into the algorithm description given to the session. The setters replace the cipher
 * provider or key-size source, return this for chaining, and affect only later sessions.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PasswordEncryptor
{

    public static boolean isSupportedBy(PasswordEncryptor encryptor, ObjectIdentifier2 algorithm)
    {
        return encryptor.isSupported(algorithm);
    }

    /**
     * Created on the first createSession call and reused by every later session of this encryptor.
     */
    private SecureRandom random;
    private CipherProvider cipherFactory = new DefaultCipherProvider();
    private KeySizeProvider keyDerivation = DefaultKeySizeProvider.INSTANCE;
    private ObjectIdentifier2 algorithm;
    /**
     * Holds the requested algorithm in both constructor cases; only the PBES2 branch of
     * createSession reads it, as the inner cipher and key-size input.
     */
    private ObjectIdentifier2 fallbackAlgorithm;

    public PasswordEncryptor(ObjectIdentifier2 algorithm)
    {
        if (isSupported(algorithm))
        {
            this.algorithm = algorithm;
            fallbackAlgorithm = algorithm;
        }
        else
        {
            // Unsupported ciphers are wrapped in the PBES2 scheme.
            this.algorithm = AlgorithmIds.PBES2;
            fallbackAlgorithm = algorithm;
        }
    }

    private boolean isSupported(ObjectIdentifier2 algorithm)
    {
        return algorithm.matches(AlgorithmIds.PKCS12_PBE) || algorithm.matches(ExtraAlgorithmIds.PKCS12_PBE_ALT)
            || algorithm.matches(ExtraAlgorithmIds.PKCS12_PBE_EXT);
    }

    public BlockCipher2 createSession(char[] password) throws EncryptionException
    {

        NameValuePair2 publicKey;
        if (random == null)
        {
            random = new SecureRandom();
        }
        // A new 20-byte salt is drawn for each session, so two sessions with the same password
        // derive different keys.
        byte[] salt = new byte[20];
        random.nextBytes(salt);
        try
        {
            Cipher jCipher = null;
            // This branch uses matches, while the next one uses equals. Any algorithm that does
            // neither reaches the exception below.
            if (algorithm.matches(AlgorithmIds.PKCS12_PBE))
            {
                PBEKeySpec keyspec = new PBEKeySpec(password);
                SecretKeyFactory secretKeyFactory = cipherFactory.createSecretKeyFactory(algorithm.getId());
                // The iteration count is 1024 here and in the PBKDF2 branch, and the same salt and
                // count are stored in the published parameters so the key can be derived again.
                PBEParameterSpec pbeSpec = new PBEParameterSpec(salt, 1024);
                SecretKey pbeKey = secretKeyFactory.generateSecret(keyspec);
                jCipher = cipherFactory.createCipher(algorithm.getId());
                // Mode 1 is Cipher.ENCRYPT_MODE.
                jCipher.init(1, pbeKey, pbeSpec);
                publicKey = new NameValuePair2(algorithm, new KeyBlob(salt, 1024));
            }
            else if (algorithm.equals(AlgorithmIds.PBES2))
            {

                SecretKeyFactory factory = cipherFactory.createSecretKeyFactory(AlgorithmIds.PBKDF2.getId());
                // PBKDF2 runs over the password and salt for 1024 iterations, with a key length
                // taken from the key-size provider for the inner algorithm.
                SecretKey secretKey = factory.generateSecret(new PBEKeySpec(password, salt, 1024,
                                                                            keyDerivation
                                                                                .getKeySize(new NameValuePair2(
                                                                                        fallbackAlgorithm)
                                                                                                        )));
                jCipher = cipherFactory.createCipher(fallbackAlgorithm.getId());
                // Only the random source is given here, so the cipher creates any parameters it
                // needs, such as an IV; those are read back below.
                jCipher.init(1, secretKey, random);
                Asn1Integer2 keyDification = new Asn1Integer2(salt, 1024);
                SequenceHolder2 pbkdf2Prams = new SequenceHolder2(AlgorithmIds.PBKDF2, keyDification);
                // The parameters the cipher chose are read back in encoded form and parsed as an
                // ASN.1 object, then stored with the inner algorithm inside the PBES2 description.
                byte[] encodedParams = jCipher.getParameters().getEncoded();
                AsnObject params = AsnObject.fromByteArray(encodedParams);
                AlgorithmInfo pbes2Params = new AlgorithmInfo(fallbackAlgorithm, params);
                AlgorithmPair envInfo = new AlgorithmPair(pbkdf2Prams, pbes2Params);
                publicKey = new NameValuePair2(algorithm, envInfo);
            }
            else
            {
                throw new EncryptionException(EncryptorText.decode(""));
            }
            // The session receives this encryptor, the algorithm description, the initialised
            // cipher and the same password array reference the caller passed in.
            return new PasswordCipherSession(this, publicKey, jCipher, password);
        }
        catch (Exception e)
        {
            // Every exception thrown in the try block is wrapped here, including the
            // EncryptionException thrown for an unsupported algorithm, and the cause's message is
            // appended.
            throw new EncryptionException(StringDecoder9.decode("") + e.getMessage(), e);
        }
    }

    public PasswordEncryptor setProviderName(String providerName)
    {
        this.cipherFactory = new ProviderCryptoFactory(providerName);
        return this;
    }

    public PasswordEncryptor setKeyDerivation(KeySizeProvider keyDerivation)
    {
        this.keyDerivation = keyDerivation;
        return this;
    }

    public PasswordEncryptor setProvider(Provider provider)
    {
        this.cipherFactory = new ProviderEngine(provider);
        return this;
    }

    // Reverses the alternating XOR masks applied to obfuscated strings, working from the end.
    public static String unscramble(Object o0)
    {
        // The cast throws ClassCastException for anything other than a String, and a null input
        // fails on length().
        String str = (String)o0;
        int size = str.length();
        char[] str1 = new char[size];

        // The loop walks from the last character to the first and alternates masks: the last
        // character is XORed with '6', the one before it with '!', and so on. For length 3,
        // indices 2, 1 and 0 use '6', '!' and '6'; for an odd length, index 0 always ends on '6'.
        while (size-- > 0)
        {
            str1[size] = (char)(str.charAt(size) ^ '6');
            if (size-- > 0)
            {
                str1[size] = (char)(str.charAt(size) ^ '!');
            }
        }
        return new String(str1);
    }
}
