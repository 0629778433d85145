/*
 * Signs by encoding the digest with CipherSupport.encodeKey and running the bytes through the
 * engine in signing mode with the stored key; the engine is re-initialised on every call.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomizedSigner extends AlgorithmSigner
{
    private ByteTransform engine;
    private AsymmetricKey keyParams;
    private SecureRandom random;

    public RandomizedSigner(AlgorithmIdentifier2 alg, ByteTransform engine, AsymmetricKey param)
    {
        super(alg);

        this.engine = engine;
        this.keyParams = param;
    }

    @Override
    public byte[] generateSignature(KeyParams2 digest)
            throws SignerException
    {
        byte[] message = CipherSupport.encodeKey(digest);

        // Until withRandom is called, the engine gets the bare key; once a SecureRandom is set, it
        // is wrapped with the key in CipherParams.
        if (random == null)
        {
            engine.init(true, keyParams);
        }
        else
        {
            engine.init(true, new CipherParams(keyParams, random));
        }

        return engine.processBytes(message, 0, message.length);
    }

    public RandomizedSigner withRandom(SecureRandom random)
    {
        this.random = random;
        return this;
    }
}
