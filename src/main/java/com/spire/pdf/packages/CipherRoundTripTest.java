/*
 * Runs key-encapsulation round trips over a curve domain found by name. One key pair is generated,
 * and for six KeyEncapsulation setups the first key encrypts and the second decrypts, each with
 * the same 57-byte buffer and length 128. The test fails if the two resulting keys differ. The
 * setups differ only in their three boolean constructor flags.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class CipherRoundTripTest extends CipherConfig {
    @Override
    public String getName() {
        return DsaPublicKeyImpl.xorString("");
    }

    public static void main(String[] args) {
        runTest(new CipherRoundTripTest());
    }

    @Override
    public void performTest() throws Exception {
        // The domain's curve, generator and order form the parameters handed to the key generator.
        CurveDomain spec = AlgorithmRegistry.lookupByName(ResourceBuilder.xorDecode(""));
        CurveParams p = new CurveParams(spec.getCurve(), spec.getGenerator(), spec.getOrder());
        ElGamalKeyPairGenerator keyGen = new ElGamalKeyPairGenerator();
        keyGen.init(new KeyGenerationParams(p, new SecureRandom()));
        NodePair2 keys = keyGen.generateKeyPair();
        // One predictor and one random source are shared by all six encapsulations.
        PredictorStage predictor = new PredictorStage(new DefaultNamespaceResolver());
        SecureRandom random = new SecureRandom();
        // The buffer starts zeroed, and the same array goes to both encrypt and decrypt of every
        // pair.
        byte[] in = new byte[57];
        KeyEncapsulation e = new KeyEncapsulation(predictor, random);
        // init switches the instance's key, so the encrypt result is taken before the second key
        // is set.
        e.init(keys.getFirst());
        KeyParameter keyA = (KeyParameter) e.encrypt(in, 128);
        e.init(keys.getSecond());
        KeyParameter keyB = (KeyParameter) e.decrypt(in, 128);
        // areEqual compares the key bytes; a mismatch is reported through fail.
        if (!areEqual(keyA.getKey(), keyB.getKey())) {
            fail(DsaPublicKeyImpl.xorString(""));
        }
        // Flag combinations covered after the default constructor: (true,false,false),
        // (false,true,false), (false,false,true), (true,false,true) and (false,true,true).
        KeyEncapsulation e2 = new KeyEncapsulation(predictor, random, true, false, false);
        e2.init(keys.getFirst());
        KeyParameter keyA2 = (KeyParameter) e2.encrypt(in, 128);
        e2.init(keys.getSecond());
        KeyParameter keyB2 = (KeyParameter) e2.decrypt(in, 128);
        if (!areEqual(keyA2.getKey(), keyB2.getKey())) {
            fail(ResourceBuilder.xorDecode(""));
        }
        KeyEncapsulation e3 = new KeyEncapsulation(predictor, random, false, true, false);
        e3.init(keys.getFirst());
        KeyParameter keyA3 = (KeyParameter) e3.encrypt(in, 128);
        e3.init(keys.getSecond());
        KeyParameter keyB3 = (KeyParameter) e3.decrypt(in, 128);
        if (!areEqual(keyA3.getKey(), keyB3.getKey())) {
            fail(DsaPublicKeyImpl.xorString(""));
        }
        KeyEncapsulation e4 = new KeyEncapsulation(predictor, random, false, false, true);
        e4.init(keys.getFirst());
        KeyParameter keyA4 = (KeyParameter) e4.encrypt(in, 128);
        e4.init(keys.getSecond());
        KeyParameter keyB4 = (KeyParameter) e4.decrypt(in, 128);
        if (!areEqual(keyA4.getKey(), keyB4.getKey())) {
            fail(ResourceBuilder.xorDecode(""));
        }
        KeyEncapsulation e5 = new KeyEncapsulation(predictor, random, true, false, true);
        e5.init(keys.getFirst());
        KeyParameter keyA5 = (KeyParameter) e5.encrypt(in, 128);
        e5.init(keys.getSecond());
        KeyParameter keyB5 = (KeyParameter) e5.decrypt(in, 128);
        if (!areEqual(keyA5.getKey(), keyB5.getKey())) {
            fail(DsaPublicKeyImpl.xorString(""));
        }
        KeyEncapsulation e6 = new KeyEncapsulation(predictor, random, false, true, true);
        e6.init(keys.getFirst());
        KeyParameter keyA6 = (KeyParameter) e6.encrypt(in, 128);
        e6.init(keys.getSecond());
        KeyParameter keyB6 = (KeyParameter) e6.decrypt(in, 128);
        if (!areEqual(keyA6.getKey(), keyB6.getKey())) {
            fail(ResourceBuilder.xorDecode(""));
        }
    }
}
