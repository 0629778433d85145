/*
 * Runs a fixed set of elliptic-curve signature checks. Each test builds a curve, a base point G,
 * an order n and a private scalar d from hex strings, then derives the public point. It signs a
 * message using a byte-backed random source and compares the resulting r and s with expected
 * values before verifying. The execute method calls the five tests in a fixed order. The tests
 * share the same steps and differ only in curve constructor arguments, in whether the message
 * bytes are reversed first, and in which r and s they pass to verification.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcSelfTest extends SelfTestBase {
    /**
     * Shared constants passed as a curve constructor argument; they are set in the static block at
     * the end of the class, which runs before any test method can use them.
     */
    private static final BigInteger ZERO;
    private static final BigInteger ONE;

    /**
     * Signs the message bytes as encoded, without reversing them, and is the only test that
     * verifies the pair it just produced rather than the expected values.
     */
    private void testCurve173() {
        // The signature is compared with fixed r and s values, so whatever this byte-backed random
        // source supplies to the signer must be the same on every run.
        ByteArrayRandom random = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(ResourceLoader.decodeString("")));
        byte[] message = ByteCodec4.encodeStringToBytes(StringConverter2.convert(""));

        // Hex strings are parsed with radix 16; a malformed string makes the BigInteger
        // constructor throw NumberFormatException before any signing starts.
        CurveParams2 curve = new CurveParams2(173, 1, 2, 10, ZERO, new BigInteger(ResourceLoader.decodeString(""), 16));

        EcPoint3 G = curve.createPoint(new BigInteger(StringConverter2.convert(""), 16),
                new BigInteger(ResourceLoader.decodeString(""), 16));

        BigInteger n = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger d = new BigInteger(ResourceLoader.decodeString(""), 16);
        // The verifying point is d times G, negated; verification below pairs this point with the
        // same parameter object used for signing.
        EcPoint3 Q = G.multiply(d).negate();

        // One parameter object holding curve, G and n is shared by the private key and the
        // verifier, so both sides use identical domain values.
        CurveParams params = new CurveParams(curve, G, n);
        CipherParams signer = new CipherParams(new DsaPrivateKey2(d, params), random);
        KeyFactoryInput verifier = new KeyFactoryInput(Q, params);

        DsaSigner ecdsa = new DsaSigner();

        // Passing true sets the signer up for signing with the private key and random source; this
        // must come before generateSignature.
        ecdsa.init(true, signer);

        // The returned array holds r at index 0 and s at index 1, matching the order of the checks
        // below.
        BigInteger[] sig = ecdsa.generateSignature(message);

        BigInteger expectedR = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger expectedS = new BigInteger(ResourceLoader.decodeString(""), 16);

        // compareTo tests numeric equality of the BigIntegers; a mismatch on r and a mismatch on s
        // go through separate fail calls.
        if (sig[0].compareTo(expectedR) != 0) {
            fail(StringConverter2.convert(""));
        }

        if (sig[1].compareTo(expectedS) != 0) {
            fail(ResourceLoader.decodeString(""));
        }

        // Reinitialising with false switches the same signer object to verification, so it checks
        // the signature against the public point Q.
        ecdsa.init(false, verifier);

        if (!ecdsa.verifySignature(message, sig[0], sig[1])) {
            fail(StringConverter2.convert(""));
        }
    }

    /**
     * Same flow as testCurve173, but the message bytes are reversed before signing, and
     * verification uses expectedR and expectedS instead of the computed pair.
     */
    private void testCurve431() throws Exception {
        ByteArrayRandom random = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(ResourceLoader.decodeString("")));
        byte[] message = ByteCodec4.encodeStringToBytes(StringConverter2.convert(""));
        // In-place reversal swaps positions i and length-1-i across the first half; for a 5-byte
        // message it swaps 0 with 4 and 1 with 3 and leaves index 2, while a 0- or 1-byte message
        // is unchanged.
        for (int i = 0; i < message.length / 2; i++) {
            byte tmp = message[i];
            message[i] = message[message.length - 1 - i];
            message[message.length - 1 - i] = tmp;
        }

        BigInteger expectedR = new BigInteger(ResourceLoader.decodeString(""), 16);
        BigInteger expectedS = new BigInteger(StringConverter2.convert(""), 16);

        // Unlike both tests named for 173, this curve receives ONE rather than ZERO as the fifth
        // constructor argument.
        CurveParams2 curve = new CurveParams2(431, 1, 3, 5, ONE, new BigInteger(ResourceLoader.decodeString(""), 16));

        EcPoint3 G = curve.createPoint(new BigInteger(StringConverter2.convert(""), 16),
                new BigInteger(ResourceLoader.decodeString(""), 16));

        BigInteger n = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger d = new BigInteger(ResourceLoader.decodeString(""), 16);
        EcPoint3 Q = G.multiply(d).negate();

        CurveParams params = new CurveParams(curve, G, n);
        CipherParams signer = new CipherParams(new DsaPrivateKey2(d, params), random);
        KeyFactoryInput verifier = new KeyFactoryInput(Q, params);

        DsaSigner ecdsa = new DsaSigner();

        ecdsa.init(true, signer);

        BigInteger[] sig = ecdsa.generateSignature(message);

        if (sig[0].compareTo(expectedR) != 0) {
            fail(StringConverter2.convert(""));
        }

        if (sig[1].compareTo(expectedS) != 0) {
            fail(ResourceLoader.decodeString(""));
        }

        ecdsa.init(false, verifier);

        // Verification is given the expected pair rather than sig, so it checks the reference r
        // and s against Q.
        if (!ecdsa.verifySignature(message, expectedR, expectedS)) {
            fail(StringConverter2.convert(""));
        }
    }

    /**
     * Same flow as testCurve431, with its own curve arguments and hex inputs; the message is again
     * reversed before signing.
     */
    private void testCurve283() throws Exception {
        ByteArrayRandom random = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(ResourceLoader.decodeString("")));
        byte[] message = ByteCodec4.encodeStringToBytes(StringConverter2.convert(""));
        for (int i = 0; i < message.length / 2; i++) {
            byte tmp = message[i];
            message[i] = message[message.length - 1 - i];
            message[message.length - 1 - i] = tmp;
        }

        BigInteger expectedR = new BigInteger(ResourceLoader.decodeString(""), 16);
        BigInteger expectedS = new BigInteger(StringConverter2.convert(""), 16);

        CurveParams2 curve =
                new CurveParams2(283, 5, 7, 12, ONE, new BigInteger(ResourceLoader.decodeString(""), 16));

        EcPoint3 G = curve.createPoint(new BigInteger(StringConverter2.convert(""), 16),
                new BigInteger(ResourceLoader.decodeString(""), 16));

        BigInteger n = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger d = new BigInteger(ResourceLoader.decodeString(""), 16);
        EcPoint3 Q = G.multiply(d).negate();

        CurveParams params = new CurveParams(curve, G, n);
        CipherParams signer = new CipherParams(new DsaPrivateKey2(d, params), random);
        KeyFactoryInput verifier = new KeyFactoryInput(Q, params);

        DsaSigner ecdsa = new DsaSigner();

        ecdsa.init(true, signer);

        BigInteger[] sig = ecdsa.generateSignature(message);

        if (sig[0].compareTo(expectedR) != 0) {
            fail(StringConverter2.convert(""));
        }

        if (sig[1].compareTo(expectedS) != 0) {
            fail(ResourceLoader.decodeString(""));
        }

        ecdsa.init(false, verifier);

        if (!ecdsa.verifySignature(message, expectedR, expectedS)) {
            fail(StringConverter2.convert(""));
        }
    }

    /**
     * Same flow as testCurve431, with its own curve arguments and hex inputs.
     */
    private void testCurve163() throws Exception {
        ByteArrayRandom random = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(ResourceLoader.decodeString("")));
        byte[] message = ByteCodec4.encodeStringToBytes(StringConverter2.convert(""));
        for (int i = 0; i < message.length / 2; i++) {
            byte tmp = message[i];
            message[i] = message[message.length - 1 - i];
            message[message.length - 1 - i] = tmp;
        }

        BigInteger expectedR = new BigInteger(ResourceLoader.decodeString(""), 16);
        BigInteger expectedS = new BigInteger(StringConverter2.convert(""), 16);

        CurveParams2 curve =
                new CurveParams2(163, 3, 6, 7, ONE, new BigInteger(ResourceLoader.decodeString(""), 16));

        EcPoint3 G = curve.createPoint(new BigInteger(StringConverter2.convert(""), 16),
                new BigInteger(ResourceLoader.decodeString(""), 16));

        BigInteger n = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger d = new BigInteger(ResourceLoader.decodeString(""), 16);
        EcPoint3 Q = G.multiply(d).negate();

        CurveParams params = new CurveParams(curve, G, n);
        CipherParams signer = new CipherParams(new DsaPrivateKey2(d, params), random);
        KeyFactoryInput verifier = new KeyFactoryInput(Q, params);

        DsaSigner ecdsa = new DsaSigner();

        ecdsa.init(true, signer);

        BigInteger[] sig = ecdsa.generateSignature(message);

        if (sig[0].compareTo(expectedR) != 0) {
            fail(StringConverter2.convert(""));
        }

        if (sig[1].compareTo(expectedS) != 0) {
            fail(ResourceLoader.decodeString(""));
        }

        ecdsa.init(false, verifier);

        if (!ecdsa.verifySignature(message, expectedR, expectedS)) {
            fail(StringConverter2.convert(""));
        }
    }

    @Override
    public String getName() {
        return "";
    }

    /**
     * Entry point that hands a new instance to runSelfTest.
     */
    public static void main(String[] args) {
        runSelfTest(new EcSelfTest());
    }

    /**
     * Uses the same curve constructor arguments as testCurve173, ZERO included, but reverses the
     * message and verifies with the expected pair; its expected r and s are parsed from their own
     * strings.
     */
    private void testCurve173Reversed() throws Exception {
        ByteArrayRandom random = new ByteArrayRandom(ByteCodec4.encodeStringToBytes(ResourceLoader.decodeString("")));
        byte[] message = ByteCodec4.encodeStringToBytes(StringConverter2.convert(""));
        for (int i = 0; i < message.length / 2; i++) {
            byte tmp = message[i];
            message[i] = message[message.length - 1 - i];
            message[message.length - 1 - i] = tmp;
        }

        BigInteger expectedR = new BigInteger(ResourceLoader.decodeString(""), 16);
        BigInteger expectedS = new BigInteger(StringConverter2.convert(""), 16);

        CurveParams2 curve = new CurveParams2(173, 1, 2, 10, ZERO, new BigInteger(ResourceLoader.decodeString(""), 16));

        EcPoint3 G = curve.createPoint(new BigInteger(StringConverter2.convert(""), 16),
                new BigInteger(ResourceLoader.decodeString(""), 16));

        BigInteger n = new BigInteger(StringConverter2.convert(""), 16);
        BigInteger d = new BigInteger(ResourceLoader.decodeString(""), 16);
        EcPoint3 Q = G.multiply(d).negate();

        CurveParams params = new CurveParams(curve, G, n);
        CipherParams signer = new CipherParams(new DsaPrivateKey2(d, params), random);
        KeyFactoryInput verifier = new KeyFactoryInput(Q, params);

        DsaSigner ecdsa = new DsaSigner();

        ecdsa.init(true, signer);

        BigInteger[] sig = ecdsa.generateSignature(message);

        if (sig[0].compareTo(expectedR) != 0) {
            fail(StringConverter2.convert(""));
        }

        if (sig[1].compareTo(expectedS) != 0) {
            fail(ResourceLoader.decodeString(""));
        }

        ecdsa.init(false, verifier);

        if (!ecdsa.verifySignature(message, expectedR, expectedS)) {
            fail(StringConverter2.convert(""));
        }
    }

    @Override
    public void execute() throws Exception {
        testCurve163();
        testCurve173Reversed();
        testCurve283();
        testCurve431();
        testCurve173();
    }

    static {
        // valueOf gives the BigInteger zero and one used as curve arguments.
        ZERO = BigInteger.valueOf(0);
        ONE = BigInteger.valueOf(1);
    }
}
