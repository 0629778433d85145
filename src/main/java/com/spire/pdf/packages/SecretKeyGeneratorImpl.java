/*
 * Generates secret keys from an AesKeyGenerator engine with a default size of 192. Whenever
 * need_reset is set, the engine is first reseeded with a new SecureRandom. Until engineInit is
 * called, each key has its first 8 bytes copied to offset 16; after engineInit, keys are returned
 * exactly as the engine generates them.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecretKeyGeneratorImpl extends KeyGeneratorImpl {
    private boolean useFixedIv = false;

    public SecretKeyGeneratorImpl() {
        super(MessageText.decode(""), 192, new AesKeyGenerator());
    }

    @Override
    public SecretKey engineGenerateKey() {
        if (this.need_reset) {
            RandomParams2 param = new RandomParams2(new SecureRandom(), this.keySize);
            this.engine.init(param);
            this.need_reset = false;
        }

        byte[] bytes;
        if (!this.useFixedIv) {
            bytes = this.engine.generateKey();
            // For a 24-byte key, bytes 0 to 7 overwrite bytes 16 to 23; a key shorter than 24
            // bytes makes arraycopy throw.
            System.arraycopy(bytes, 0, bytes, 16, 8);
            return new SecretKeySpec(bytes, this.algorithm);
        } else {
            bytes = this.engine.generateKey();
            return new SecretKeySpec(bytes, this.algorithm);
        }
    }

    @Override
    public void engineInit(int keySizeInBits, SecureRandom random) {
        super.engineInit(keySizeInBits, random);
        // Within this class the flag is only ever set to true, so the byte copy stays off after
        // any explicit initialisation.
        this.useFixedIv = true;
    }
}
