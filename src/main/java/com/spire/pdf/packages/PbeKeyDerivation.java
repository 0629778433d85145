/*
 * Derives cipher key parameters from a password, a salt and an iteration count. createEngine picks
 * an engine class from the algorithm code and a digest from the digest code, and passwordBytes
 * picks the password encoding from the same algorithm code. Every public method follows the same
 * order: create the engine, init it with password bytes, salt and count, generate the key (with or
 * without an IV), then zero the password array before returning. Two methods read their inputs
 * from a PBEKeySpec; the other two take type, digest and lengths from KeyMaterialPbe and salt and
 * count from a PBEParameterSpec.
 */
package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeKeyDerivation {

    /**
     * Algorithms 0 and 4 accept only digests 0, 1 and 5; algorithm 2 and algorithms 1 and 5 accept
     * digests 0 to 6; any other algorithm code yields PbePlainEngine whatever the digest. For
     * example algorithm 4 with digest 2 throws IllegalStateException, while algorithm 2 with
     * digest 2 returns a PbeDigestEngine.
     */
    private static PbeEngine createEngine(int algorithm, int digestType) {
        switch (algorithm) {
            case 0:
            case 4: {
                switch (digestType) {
                    case 0: return new PbeCipherEngineB(new EncodingTable4());
                    case 1: return new PbeCipherEngineB(new ChronologyRules());
                    case 5: return new PbeCipherEngineB(new DigestSpecB());
                    default: throw new IllegalStateException(Strings7.decode(""));
                }
            }
            case 2: {
                switch (digestType) {
                    case 0: return new PbeDigestEngine(new EncodingTable4());
                    case 1: return new PbeDigestEngine(new ChronologyRules());
                    case 2: return new PbeDigestEngine(new DefaultObject());
                    case 3: return new PbeDigestEngine(new DigestSpecA());
                    case 4: return new PbeDigestEngine(new DefaultResourceStore());
                    case 5: return new PbeDigestEngine(new DigestSpecB());
                    case 6: return new PbeDigestEngine(new DigestSpecC());
                    default: throw new IllegalStateException(Strings7.decode(""));
                }
            }
            case 1:
            case 5: {
                switch (digestType) {
                    case 0: return new PbeCipherEngineA(new EncodingTable4());
                    case 1: return new PbeCipherEngineA(new ChronologyRules());
                    case 2: return new PbeCipherEngineA(new DefaultObject());
                    case 3: return new PbeCipherEngineA(new DigestSpecA());
                    case 4: return new PbeCipherEngineA(new DefaultResourceStore());
                    case 5: return new PbeCipherEngineA(new DigestSpecB());
                    case 6: return new PbeCipherEngineA(new DigestSpecC());
                    default: throw new IllegalStateException(StringDecoderB2.decode(""));
                }
            }
            default: return new PbePlainEngine();
        }
    }

    /**
     * Algorithm 2 gets raw bytes, 4 and 5 get the Unicode form, and every other code, including 0,
     * 1 and unknown ones, gets the ASCII form.
     */
    private static byte[] passwordBytes(int algorithm, PBEKeySpec spec) {
        if (algorithm == 2) return PbeEngine.passwordBytesRaw(spec.getPassword());
        if (algorithm == 5 || algorithm == 4)
            return PbeEngine.passwordBytesUnicode(spec.getPassword());
        return PbeEngine.passwordBytesAscii(spec.getPassword());
    }

    /**
     * Produces a key only, of keyBits bits; the password copy is zeroed after generation because
     * the engine has already consumed it.
     */
    public static CipherParameters2 deriveKey(PBEKeySpec pbeSpec, int algorithm, int digestType, int keyBits) {
        PbeEngine engine = createEngine(algorithm, digestType);
        byte[] pwBytes = passwordBytes(algorithm, pbeSpec);
        engine.init(pwBytes, pbeSpec.getSalt(), pbeSpec.getIterationCount());
        CipherParameters2 params = engine.generateKey(keyBits);
        // wipe the password copy
        for (int ui = 0; ui != pwBytes.length; ui++) pwBytes[ui] = 0;
        return params;
    }

    /**
     * An ivBits of 0 selects generateKeyOnly; any other value, including a negative one, goes to
     * generateKeyWithIv.
     */
    public static CipherParameters2 deriveKeyWithCount(PBEKeySpec pbeSpec,
                                                       int algorithm, int digestType,
                                                       int keyBits, int ivBits) {
        PbeEngine engine = createEngine(algorithm, digestType);
        byte[] pwBytes = passwordBytes(algorithm, pbeSpec);
        engine.init(pwBytes, pbeSpec.getSalt(), pbeSpec.getIterationCount());
        CipherParameters2 params;
        if (ivBits != 0) {
            params = engine.generateKeyWithIv(keyBits, ivBits);
        } else {
            params = engine.generateKeyOnly(keyBits);
        }
        for (int ui = 0; ui != pwBytes.length; ui++) pwBytes[ui] = 0;
        return params;
    }

    /**
     * A null algParams also fails the instanceof test, so both cases throw
     * IllegalArgumentException before any engine is built.
     */
    public static CipherParameters2 deriveFromParams(KeyMaterialPbe params, AlgorithmParameterSpec algParams) {
        if (algParams == null || !(algParams instanceof PBEParameterSpec))
            throw new IllegalArgumentException(Strings7.decode(""));

        PBEParameterSpec pbeParams = (PBEParameterSpec)algParams;
        PbeEngine engine = createEngine(params.getType(), params.getDigestType());
        byte[] pwBytes = params.getEncoded();
        // When the key reports an empty password, a two-byte zero array replaces the encoded bytes
        // before init.
        if (params.isEmptyPassword()) pwBytes = new byte[2];
        engine.init(pwBytes, pbeParams.getSalt(), pbeParams.getIterationCount());
        CipherParameters2 result = engine.generateKey(params.getKeyLength());
        for (int ui = 0; ui != pwBytes.length; ui++) pwBytes[ui] = 0;
        return result;
    }

    /**
     * Works like deriveFromParams, but an IV is added whenever params gives a non-zero IV length,
     * and DES-family keys get their parity adjusted.
     */
    public static CipherParameters2 deriveForAlgorithm(KeyMaterialPbe params,
                                                       AlgorithmParameterSpec algParams,
                                                       String algName) {
        if (algParams == null || !(algParams instanceof PBEParameterSpec))
            throw new IllegalArgumentException(StringDecoderB2.decode(""));

        PBEParameterSpec pbeParams = (PBEParameterSpec)algParams;
        PbeEngine engine = createEngine(params.getType(), params.getDigestType());
        byte[] pwBytes = params.getEncoded();
        if (params.isEmptyPassword()) pwBytes = new byte[2];
        engine.init(pwBytes, pbeParams.getSalt(), pbeParams.getIterationCount());

        CipherParameters2 cipherParams;
        if (params.getIvLength() != 0) {
            cipherParams = engine.generateKeyWithIv(params.getKeyLength(), params.getIvLength());
        } else {
            cipherParams = engine.generateKeyOnly(params.getKeyLength());
        }
        // The test is case-sensitive and matches any name beginning with DES, so a lower-case name
        // skips parity adjustment.
        if (algName.startsWith("DES")) {
            // With an IV the key sits inside ParametersWithIV, so it is unwrapped first; without
            // one the result is cast directly to KeyParameter.
            if (cipherParams instanceof ParametersWithIV) {
                ParametersWithIV pIv = (ParametersWithIV)cipherParams;
                KeyParameter kp = (KeyParameter)pIv.getParameters();
                KeyParityUtil.adjustParity(kp.getKey());
            } else {
                KeyParameter kp = (KeyParameter)cipherParams;
                KeyParityUtil.adjustParity(kp.getKey());
            }
        }
        // When the password was empty, the array zeroed here is the two-byte substitute, not the
        // encoded bytes.
        for (int ui = 0; ui != pwBytes.length; ui++) pwBytes[ui] = 0;
        return cipherParams;
    }
}
