/*
 * Self-test that signs a zero-length message with an RSA private CRT key, then verifies the
 * signature with a public key built from a separately decoded modulus and the same exponent. Every
 * key part comes from Base64 text passed through the two decoders, so the test passes only if
 * those values form one matching key pair. main hands the test to run, and a failed check is
 * reported through fail.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class RsaSignatureRoundTrip extends SelfTestBase {

    public static void main(String[] args) {
        run(new RsaSignatureRoundTrip());
    }

    @Override
    public void runTest() throws Exception {
        BigInteger publicModulus = new BigInteger(Base64Codec2.decode(StringDecoder.decode("")));
        BigInteger e = new BigInteger(Base64Codec2.decode(TextDecoder.decode("")));
        BigInteger n = new BigInteger(Base64Codec2.decode(StringDecoder.decode("")));
        BigInteger dP = new BigInteger(Base64Codec2.decode(TextDecoder.decode("")));
        BigInteger dQ = new BigInteger(Base64Codec2.decode(StringDecoder.decode("")));
        BigInteger d = new BigInteger(Base64Codec2.decode(TextDecoder.decode("")));
        BigInteger p = new BigInteger(Base64Codec2.decode(StringDecoder.decode("")));
        BigInteger q = new BigInteger(Base64Codec2.decode(TextDecoder.decode("")));
        BigInteger qInv = new BigInteger(Base64Codec2.decode(StringDecoder.decode("")));
        BigIntObject pub = new BigIntObject(false, publicModulus, e);
        RsaPrivateCrtKeyParams priv = new RsaPrivateCrtKeyParams(n, e, d, p, q, dP, dQ, qInv);
        byte[] msg = {};
        // Each signer needs init before update, and update before generateSignature or
        // verifySignature. The true flag goes with the private key for signing, and false goes
        // with the public key for verifying.
        RsaDigestSigner signer = new RsaDigestSigner(new DefaultNamespaceResolver());
        signer.init(true, priv);
        signer.update(msg, 0, msg.length);
        byte[] sig = signer.generateSignature();
        RsaDigestSigner verifier = new RsaDigestSigner(new DefaultNamespaceResolver(), PdfStringConstants.SIGNATURE_ALGORITHM);
        verifier.init(false, pub);
        verifier.update(msg, 0, msg.length);
        if (!verifier.verifySignature(sig)) {
            fail(TextDecoder.decode(""));
        }
    }

    @Override
    public String getName() {
        return TextDecoder.decode("");
    }
}
