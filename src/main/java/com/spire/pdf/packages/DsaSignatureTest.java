/*
 * Runs a fixed-answer check of DsaSigner over a binary curve: it signs a message with a known
 * private key, compares the two signature parts with stored values, then verifies the signature
 * with a public point. Any mismatch or failed verification is reported through failMismatch or
 * fail, and main runs the check through runSelfTest.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaSignatureTest  extends SelfTestBase{
  public BigInteger        expectedR = new BigInteger(LiteralPool.decodeLiteral("")); 

  public BigInteger        expectedS = new BigInteger(SignatureBuilder3.decodeString("")); 

  public byte[] keySeed = BigIntMath.bigIntegerToBytesUnsigned(new BigInteger(LiteralPool.decodeLiteral("")));

    /**
     * The stored r and s can only match if this source gives the same bytes on every run, which is
     * why it is built from keySeed.
     */
    public SecureRandom random = new ByteArrayRandom(true, keySeed);
    
    
    private void runSignatureTest()

    {
        BigInteger modulus = new BigInteger(SignatureBuilder3.decodeString(""));

        BinaryCurve curve = new BinaryCurve(new BigInteger(LiteralPool.decodeLiteral("")), new BigInteger(SignatureBuilder3.decodeString(""), 16),

                                       new BigInteger(LiteralPool.decodeLiteral(""), 16), modulus, BigConstants.COFACTOR);

        CurveParams p = new CurveParams(curve,
                                                          curve.decodePoint(ByteCodec4.encodeStringToBytes(SignatureBuilder3.decodeString(""))), modulus);

      DsaPrivateKey2 priv = new DsaPrivateKey2(new BigInteger(LiteralPool.decodeLiteral("")), p);


        DsaSigner signer = new DsaSigner();

        // Passing true sets the signer up for signing, and the private key and random source go in
        // together.
        signer.init(true, new CipherParams(priv, random));
        byte[] msg = new BigInteger(SignatureBuilder3.decodeString(""))
      .toByteArray();

        BigInteger[] sig = signer.generateSignature(msg);

        if (!expectedR.equals(sig[0]))
        {
            failMismatch(LiteralPool.decodeLiteral(""), expectedR, sig[0]);
        }

        if (!expectedS.equals(sig[1]))
        {
            failMismatch(SignatureBuilder3.decodeString(""), expectedS, sig[1]);
        }

        // Initialising again with false switches the same signer to verifying, with a decoded
        // public point on the same curve parameters.
        signer.init(false, new KeyFactoryInput(curve.decodePoint(ByteCodec4.encodeStringToBytes(LiteralPool.decodeLiteral(""))), p));

        if (!signer.verifySignature(msg, sig[0], sig[1]))
        {
            fail(SignatureBuilder3.decodeString(""));
        }
    }


    public static void main(String[] args) {
     runSelfTest(new DsaSignatureTest());
    }

    @Override
    public void runTest()

    {
        runSignatureTest();
    }

  @Override
  public String getName() {
    return LiteralPool.decodeLiteral("");
  }
}
