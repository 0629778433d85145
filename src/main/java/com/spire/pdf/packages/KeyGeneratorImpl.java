/*
 * Adapts a KeyGeneratorBase to the JCA KeyGeneratorSpi contract, wrapping each generated byte
 * array as a SecretKeySpec under the stored algorithm name. The need_reset flag records whether
 * the engine has been seeded, so generating a key before any init seeds it lazily.
 */
package com.spire.pdf.packages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class KeyGeneratorImpl extends KeyGeneratorSpi {
    public boolean need_reset = true;
    public String algorithm;
    /**
     * keySize keeps the constructor value; engineInit with an explicit size passes that size to
     * the engine without storing it here.
     */
    public int keySize, defaultKeySize;
    public KeyGeneratorBase engine;

    public KeyGeneratorImpl(String algorithm, int keysize,
                            KeyGeneratorBase blockCipher)
    {
        super();
        this.algorithm = algorithm;
        this.keySize = keysize;
        this.defaultKeySize = keysize;
        this.engine = blockCipher;
    }

    /**
     * This method generates a new secret key.
     */
    @Override
    public SecretKey engineGenerateKey() {
        byte[] key;

        if (need_reset) {
            // Lazy seeding uses a fresh SecureRandom and the constructor key size.
            engine.init(new RandomParams2(new SecureRandom(), keySize ));
            need_reset=false;
        }
        key=engine.generateKey();
        return new SecretKeySpec(key,algorithm);
    }

    @Override
    public void engineInit(int keysize, SecureRandom params) {
        try {
            if (params==null)
            {
                params=new SecureRandom();
            }
            engine.init(new RandomParams2(params,keysize));
            need_reset=false;
        } catch( IllegalArgumentException i ){
            // Converted because the JCA contract for init with a bit length reports a bad size as
            // InvalidParameterException.
            throw new InvalidParameterException(i.getMessage());
        }
    }

    @Override
    public void engineInit(SecureRandom params) {
        if ( params == null )
            return;
        engine.init(new RandomParams2(params,keySize));
        need_reset=false;
    }

    @Override
    public void engineInit( AlgorithmParameterSpec algParamSpec,
                               SecureRandom secureRandom ) throws InvalidAlgorithmParameterException
    {
        // Parameter-spec initialization is always rejected.
        throw new InvalidAlgorithmParameterException(CipherStrings.decodeString(""));
    }
}
