/*
 * Derives cipher key parameters from password-based key material and a PBEParameterSpec. An engine
 * is chosen by engine type and digest type, then initialised with the encoded password, the salt
 * and the iteration count. It then produces either key-and-IV parameters or key-only parameters.
 * For DES-family algorithms, the key bytes then get odd parity. Both public methods overwrite the
 * encoded password array with zeros after generation.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.PBEParameterSpec;

public class KeyParameterFactory {

    /**
     * Engine type 0 uses PbeCipherEngineB with digest 0 or 1, type 1 uses PbeCipherEngineA
     * whatever the digest, and type 3 uses PbeCipherEngineC with digest 0 to 2. Any other type
     * uses PbeDigestEngine with digest 0 to 2, and an unsupported digest throws
     * IllegalStateException.
     */
    private static PbeEngine createEngine(int engineType, int digestType) {
        PbeEngine engine;
        if (engineType == 0) {
            switch (digestType) {
                case 0 :
                    engine = new PbeCipherEngineB(new EncodingTable4());
                    break;
                case 1 :
                    engine = new PbeCipherEngineB(new ChronologyRules());
                    break;
                default :
                    throw new IllegalStateException(StringDecoder11.decodeString(""));
            }
        } else if (engineType == 1) {
            engine = new PbeCipherEngineA();
        } else if (engineType == 3) {
            switch (digestType) {
                case 0 :
                    engine = new PbeCipherEngineC(new EncodingTable4());
                    break;
                case 1 :
                    engine = new PbeCipherEngineC(new ChronologyRules());
                    break;
                case 2 :
                    engine = new PbeCipherEngineC(new DefaultObject());
                    break;
                default :
                    throw new IllegalStateException(MessageCatalog.decodeString(""));
            }
        } else {
            switch (digestType) {
                case 0 :
                    engine = new PbeDigestEngine(new EncodingTable4());
                    break;
                case 1 :
                    engine = new PbeDigestEngine(new ChronologyRules());
                    break;
                case 2 :
                    engine = new PbeDigestEngine(new DefaultObject());
                    break;
                default :
                    throw new IllegalStateException(StringDecoder11.decodeString(""));
            }
        }
        return engine;
    }

    // Sets the lowest bit of every byte so that each byte has odd parity.
    private static void fixDesParity(byte[] bytes) {
        int i = 0;
        int p = 0;
        while (i < bytes.length) {
            byte b = bytes[p];
            int next = p + 1;
            // Bits 1 to 7 are XORed together and inverted to form the low bit, while b & 254 keeps
            // the upper seven bits. So 0x00 becomes 0x01, 0x06 becomes 0x07, and 0x02 stays 0x02.
            bytes[p] = (byte) ((((b >> 1) ^ (b >> 2) ^ (b >> 3) ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7) ^ 1) & 1) | (b & 254));
            p = next;
            i++;
        }
    }

    public static CipherParameters2 deriveKeyParameters(
            KeyMaterialPbe key,
            AlgorithmParameterSpec spec,
            int engineType,
            int digestType,
            String algorithm,
            int keySize,
            int ivSize) {
        // The instanceof test already rejects null; any spec that is not a PBEParameterSpec throws
        // IllegalArgumentException.
        if ((spec == null) || !(spec instanceof PBEParameterSpec)) {
            throw new IllegalArgumentException(MessageCatalog.decodeString(""));
        }
        PBEParameterSpec pbeSpec = (PBEParameterSpec) spec;
        PbeEngine engine = createEngine(engineType, digestType);
        byte[] encoded = key.getEncoded();
        engine.init(encoded, pbeSpec.getSalt(), pbeSpec.getIterationCount());
        CipherParameters2 params;
        // An ivSize of 0 requests key-only parameters; any other value requests a key plus an IV
        // of that size.
        if (ivSize != 0) {
            params = engine.generateParameters(keySize, ivSize);
        } else {
            params = engine.generateKeyParams(keySize);
        }
        // The prefix test is case-sensitive, so "DESede" matches and "des" does not.
        if (algorithm.startsWith("DES")) {
            // With an IV the key is the wrapped parameter; without one, the parameters are the key
            // itself. In both cases the array returned by XB() gets the parity fix.
            if (params instanceof ParametersWithIV) {
                ParametersWithIV withIv = (ParametersWithIV) params;
                EAa keyParam = (EAa) withIv.getParameters();
                fixDesParity(keyParam.XB());
            } else {
                EAa keyParam = (EAa) params;
                fixDesParity(keyParam.XB());
            }
        }
        // Clear the password bytes.
        int i = 0;
        int p = 0;
        // This runs only after the engine has produced the parameters, and it writes zeros over
        // every byte of the array taken from getEncoded.
        while (i != encoded.length) {
            int next = p + 1;
            encoded[p] = (byte) 0;
            p = next;
            i = next;
        }
        return params;
    }

    /**
     * Works like deriveKeyParameters but always asks generateKeyOnly for the key and applies no
     * DES parity fix.
     */
    public static CipherParameters2 deriveParameters(KeyMaterialPbe key, AlgorithmParameterSpec spec, int engineType, int digestType, int keySize) {
        if ((spec == null) || !(spec instanceof PBEParameterSpec)) {
            throw new IllegalArgumentException(StringDecoder11.decodeString(""));
        }
        PBEParameterSpec pbeSpec = (PBEParameterSpec) spec;
        PbeEngine engine = createEngine(engineType, digestType);
        byte[] encoded = key.getEncoded();
        engine.init(encoded, pbeSpec.getSalt(), pbeSpec.getIterationCount());
        CipherParameters2 params = engine.generateKeyOnly(keySize);
        int i = 0;
        int p = 0;
        // Same zeroing as in deriveKeyParameters, done after the parameters have been generated.
        while (i != encoded.length) {
            int next = p + 1;
            encoded[p] = (byte) 0;
            p = next;
            i = next;
        }
        return params;
    }
}
