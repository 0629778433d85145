/*
 * Builds a DocumentContext2 for a password. Random bytes, as many as the cipher's getLength
 * reports, are wrapped in a KeyBlob of size 1024. That blob is passed to Crypto.createContext
 * together with params.copyName() and the cipher.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Creates key contexts from a password and random bytes.
 */
public class KeyPairGeneratorImpl
    implements KeyGenerator2
{
    private SecureRandom random;
    private int keySize = 1024;
    private BlockCipher generator;
    private NameValuePair2 params;
    private int length;

    public KeyPairGeneratorImpl()
    {
        this(new ChronologyRules(), new NameValuePair2(DigestAlgorithms.DEFAULT, NullParameters.INSTANCE));
    }

    public KeyPairGeneratorImpl(BlockCipher algorithm, NameValuePair2 params)
    {
        this.generator = algorithm;
        this.params = params;
        // The random byte count is fixed when the generator is built, not read again on each call.
        this.length = algorithm.getLength();
    }

    @Override
    public DocumentContext2 createKey(char[] password)
    {
        // The SecureRandom is made on first use and then reused by later calls on this generator.
        if (this.random == null)
        {
            random = new SecureRandom();
        }
        byte[] data = new byte[length];
        random.nextBytes(data);

        KeyBlob key = new KeyBlob(data, keySize);

        return Crypto
                .createContext(
                        this.params.copyName(),
                        this.generator,
                        key,
                        password);
    }

    @Override
    public NameValuePair2 getParams()
    {
        return params;
    }
}
