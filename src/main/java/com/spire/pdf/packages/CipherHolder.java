package com.spire.pdf.packages;

import java.security.Provider;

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


    //
    // Methods
    //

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
