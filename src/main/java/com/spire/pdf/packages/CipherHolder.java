package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds the cipher engine used by {@link PasswordCipherFactory}.
 */
public class CipherHolder
{

    //
    // Construction
    //

    /**
     * Creates a new helper.
     */
    public CipherHolder()
    {
        engine = new DefaultCipherProvider();
    }

    /**
     * Creates a helper that makes its objects through the given engine.
     */
    public CipherHolder(CipherProvider engine)
    {
        this.engine = engine;
    }


    //
    // Methods
    //

    /**
     * The Java key that a generic key stands for: the key it holds, or a secret key made of the
     * bytes it holds.
     */
    public java.security.Key toKey(KeyParams2 key)
    {
        Object value = key.getValue();
        if (value instanceof java.security.Key)
        {
            return (java.security.Key) value;
        }
        if (value instanceof byte[])
        {
            return new javax.crypto.spec.SecretKeySpec((byte[]) value, "ENC");
        }
        throw new IllegalArgumentException("unknown generic key type");
    }

    /**
     * Gets the engine (property <code>engine</code>).
     *
     * @param holder
     *      the instance to get the engine for
     * @return
     *      the engine
     */
    public static CipherProvider getEngine(CipherHolder holder)
    {
        return holder.engine;
    }

    /**
     * Decodes a string by XOR-ing its characters, from the end, alternately
     * with two keys.
     *
     * @param encoded
     *      the encoded string
     * @return
     *      the decoded string
     */
    public static String decodeString(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0)
        {
            char current = text.charAt(i);
            int previous = i - 1;
            chars[i] = (char) (current ^ 0x2e);
            if (previous < 0)
            {
                break;
            }
            i = previous - 1;
            chars[previous] = (char) (text.charAt(previous) ^ 0x3c);
        }
        return new String(chars);
    }

    /**
     * Creates a password-based cipher factory that uses this holder.
     *
     * @param password
     *      password to base the factory on
     * @return
     *      a password-based cipher factory
     * @throws EncryptionException
     *       if the factory cannot be created
     */
    public StreamSource4 createCipher(char[] password)
            throws EncryptionException
    {
        return new PasswordCipherFactory(this, password);
    }

    /**
     * Sets the security provider for this backend by name.
     *
     * @param name
     *      the name of the security provider to use
     * @return  this instance
     */
    /**
     * The cipher the identifier names, from this holder's provider.
     *
     * @throws StreamException if the provider has none
     */
    public Cipher createCipher(ObjectIdentifier2 algorithm) throws StreamException
    {
        try
        {
            return engine.createCipher(algorithm.getId());
        }
        catch (GeneralSecurityException e)
        {
            throw new StreamException("cannot create cipher " + algorithm.getId() + ": " + e.getMessage(), e);
        }
    }

    /** The MAC the identifier names, from this holder's provider. */
    public Mac createMac(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException
    {
        return engine.createMac(algorithm.getId());
    }

    /** The parameters object of the algorithm the identifier names, from this holder's provider. */
    public AlgorithmParameters createParameters(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException
    {
        return engine.createAlgorithmParameters(algorithm.getId());
    }

    /** The parameter generator of the algorithm the identifier names, from this holder's provider. */
    public AlgorithmParameterGenerator createParameterGenerator(ObjectIdentifier2 algorithm)
            throws NoSuchAlgorithmException
    {
        return engine.createAlgorithmParameterGenerator(algorithm.getId());
    }

    /**
     * The key generator of the algorithm the identifier names, from this holder's provider.
     *
     * @throws StreamException if the provider has none
     */
    public KeyGenerator createKeyGenerator(ObjectIdentifier2 algorithm) throws StreamException
    {
        try
        {
            return engine.createKeyGenerator(algorithm.getId());
        }
        catch (GeneralSecurityException e)
        {
            throw new StreamException("cannot create key generator: " + e.getMessage(), e);
        }
    }

    /**
     * The algorithm identifier for the algorithm with the given parameters: an IV goes in as an
     * OCTET STRING, other parameters as the provider encodes them, no parameters as none.
     *
     * @throws StreamException if the parameters cannot be encoded
     */
    public NameValuePair2 createIdentifier(ObjectIdentifier2 algorithm, AlgorithmParameterSpec spec)
            throws StreamException
    {
        if (spec == null)
        {
            return new NameValuePair2(algorithm);
        }
        if (spec instanceof IvParameterSpec)
        {
            return new NameValuePair2(algorithm, new Asn1Octets(((IvParameterSpec) spec).getIV()));
        }
        try
        {
            AlgorithmParameters parameters = createParameters(algorithm);
            parameters.init(spec);
            return new NameValuePair2(algorithm, AsnObject.fromByteArray(parameters.getEncoded()));
        }
        catch (GeneralSecurityException e)
        {
            throw new StreamException("cannot encode parameters: " + e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new StreamException("cannot encode parameters: " + e.getMessage(), e);
        }
    }

    /**
     * The MAC the algorithm identifier names, set up with the key and the identifier's
     * parameters (with the key alone when it has none).
     *
     * @throws StreamException if the provider has no such MAC or refuses key or parameters
     */
    public Mac createMac(SecretKey key, NameValuePair2 algorithm) throws StreamException
    {
        try
        {
            Mac mac = createMac(algorithm.getAlgorithm());
            Asn1Encodable encoded = algorithm.getValue();
            if (encoded != null && !(encoded instanceof Asn1Null))
            {
                AlgorithmParameters parameters = createParameters(algorithm.getAlgorithm());
                parameters.init(encoded.toPrimitive().getEncoded());
                mac.init(key, parameters.getParameterSpec(AlgorithmParameterSpec.class));
            }
            else
            {
                mac.init(key);
            }
            return mac;
        }
        catch (GeneralSecurityException e)
        {
            throw new StreamException("cannot create MAC: " + e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new StreamException("cannot read MAC parameters: " + e.getMessage(), e);
        }
    }

    /**
     * The cipher a wrapped key was wrapped with: under the name the given table gives the
     * identifier, else under the identifier itself.
     *
     * @throws KeyUnwrapException if the provider has no such cipher
     */
    public Cipher getCipher(ObjectIdentifier2 algorithm, java.util.Map names)
    {
        String name = (String) names.get(algorithm);
        try
        {
            if (name != null)
            {
                try
                {
                    return engine.createCipher(name);
                }
                catch (GeneralSecurityException e)
                {
                    // fall back to the identifier
                }
            }
            return engine.createCipher(algorithm.getId());
        }
        catch (GeneralSecurityException e)
        {
            throw new KeyUnwrapException("cannot create cipher: " + e.getMessage(), e);
        }
    }

    /**
     * The parameters the algorithm identifier gives, read by the provider; none where it gives
     * none (or NULL).
     *
     * @throws KeyUnwrapException if the parameters cannot be read
     */
    public AlgorithmParameters getAlgorithmParameters(AlgorithmIdentifier2 algorithm)
    {
        Asn1Encodable encoded = algorithm.getParameters();
        if (encoded == null || encoded instanceof Asn1Null)
        {
            return null;
        }
        try
        {
            AlgorithmParameters parameters = createParameters(algorithm.getAlgorithm());
            parameters.init(encoded.toPrimitive().getEncoded());
            return parameters;
        }
        catch (NoSuchAlgorithmException e)
        {
            return null;
        }
        catch (IOException e)
        {
            throw new KeyUnwrapException("cannot read parameters: " + e.getMessage(), e);
        }
    }

    /**
     * The name of the key algorithm that a content-encryption identifier names, as the provider
     * knows keys: AES, triple DES and RC2 by name, others by their identifier.
     */
    public String getKeyType(ObjectIdentifier2 algorithm)
    {
        String id = algorithm.getId();
        if (id.startsWith("2.16.840.1.101.3.4.1."))
        {
            return "AES";
        }
        if (id.equals("1.2.840.113549.3.7") || id.equals("1.2.840.113549.1.9.16.3.6"))
        {
            return "DESede";
        }
        if (id.equals("1.2.840.113549.3.2") || id.equals("1.2.840.113549.1.9.16.3.7"))
        {
            return "RC2";
        }
        return id;
    }

    public CipherHolder setProviderName(String name)
    {
        engine = new NamedProviderEngine(name);

        return this;
    }

    /**
     * Sets the security provider for this backend.
     *
     * @param provider
     *      the security provider to use
     * @return  this instance
     */
    public CipherHolder setProvider(Provider provider)
    {
        engine = new ProviderEngine(provider);

        return this;
    }


    //
    // Fields
    //

    /** The engine for this backend. */
    private CipherProvider engine = new DefaultCipherProvider();

}
