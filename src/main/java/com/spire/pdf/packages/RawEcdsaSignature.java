/*
 * Adapts a digest-then-sign engine to the JCA SignatureSpi interface, with signatures as a fixed
 * 64-byte block of two 32-byte unsigned integers. An init method must run first: it converts the
 * key into the engine's key parameters, resets the digest and sets the signer up for signing or
 * verifying. engineUpdate calls feed the message into the digest. engineSign or engineVerify then
 * finishes the hash and hands it to the signer, packing or unpacking the integer pair. Parameter
 * get and set calls throw UnsupportedOperationException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public class RawEcdsaSignature extends SignatureSpi
  implements Config2, PdfStringConstants
{
  /**
   * Set only by the two-argument engineInitSign and kept afterwards, so later single-argument
   * inits also pass it to the signer.
   */
  private SecureRandom random;
  private Digest3 digest = new DigestAdapter();
  private DsaEngine signer = new DsaSigner();

  @Override
  public Object engineGetParameter(String param)
  {
    throw new UnsupportedOperationException(SignatureMessages.decodeString(""));
  }

  @Override
  public void engineInitSign(PrivateKey privateKey)
    throws InvalidKeyException
  {
    AsymmetricKey baseKey;
    // DomainKey instances use one converter; every other private key goes through the second.
    if ((privateKey instanceof DomainKey))
      baseKey = KeyConverter.toPrivateKeyParams(privateKey);
    else {
      baseKey = KeyConverter2.toBcPrivateKey(privateKey);
    }

    // Reset so bytes fed before this init are not hashed into the next signature.
    this.digest.reset();

    // With a random source the key is wrapped in CipherParams together with it; otherwise the
    // signer gets the key alone.
    if (this.random != null)
      this.signer.init(true, new CipherParams(baseKey, this.random));
    else {
      this.signer.init(true, baseKey);
    }
  }

  @Override
  public void engineInitSign(PrivateKey privateKey, SecureRandom random)
    throws InvalidKeyException
  {
    this.random = random;

    engineInitSign(privateKey);
  }

  @Override
  public void engineInitVerify(PublicKey publicKey) throws InvalidKeyException
  {
    AsymmetricKey baseKey;
    if ((publicKey instanceof PointFormatAware))
      baseKey = KeyConverter.toPublicKeyParams(publicKey);
    else if ((publicKey instanceof ParamPublicKey))
      baseKey = KeyConverter2.toBcPublicKey(publicKey);
    else {
      // Any other key is re-read from its encoded form and accepted only if that yields a
      // PointFormatAware key; every failure inside, including the InvalidKeyException thrown just
      // below, is caught and rethrown with the outer message.
      try {
        AlgorithmPair2 info = AlgorithmPair2.fromEncoded(publicKey.getEncoded());
        PublicKey pubKey = CryptoProvider.toPublicKey(info);

        if ((pubKey instanceof PointFormatAware))
          baseKey = KeyConverter.toPublicKeyParams(pubKey);
        else
          throw new InvalidKeyException(LabelConstants.decodeString(""));
      }
      catch (Exception e) {
        throw new InvalidKeyException(SignatureMessages.decodeString(""));
      }
    }

    this.digest.reset();
    this.signer.init(false, baseKey);
  }

  @Override
  public void engineSetParameter(String param, Object value)
  {
    throw new UnsupportedOperationException(LabelConstants.decodeString(""));
  }

  @Override
  public void engineSetParameter(AlgorithmParameterSpec params)
  {
    throw new UnsupportedOperationException(SignatureMessages.decodeString(""));
  }

  @Override
  public byte[] engineSign()
    throws SignatureException
  {
    // The buffer takes the digest's own output size, and doFinal fills it from the bytes fed in
    // since init.
    byte[] hash = new byte[this.digest.getDigestSize()];

    this.digest.doFinal(hash, 0);

    try
    {
      byte[] encS;
      byte[] encR;
      // 64-byte signature: s in the first 32 bytes, r in the last 32
      byte[] sig = new byte[64];
      BigInteger[] rs = this.signer.generateSignature(hash);

      // toByteArray is two's complement, so a value with its top bit set gains a leading zero
      // byte, which is dropped; shorter values are right-aligned with zero padding, e.g. a 31-byte
      // s lands at offset 1.
      encR = rs[0].toByteArray();
      encS = rs[1].toByteArray();

      // A magnitude over 32 bytes makes the copy offset negative, so arraycopy throws and the
      // catch reports it as SignatureException.
      if (encS[0] != 0)
        System.arraycopy(encS, 0, sig, 32 - encS.length, encS.length);
      else {
        System.arraycopy(encS, 1, sig, 32 - (encS.length - 1), encS.length - 1);
      }
      if (encR[0] != 0)
        System.arraycopy(encR, 0, sig, 64 - encR.length, encR.length);
      else {
        System.arraycopy(encR, 1, sig, 64 - (encR.length - 1), encR.length - 1);
      }

      return sig;
    }
    catch (Exception e) {
      throw new SignatureException(e.toString());
    }
  }

  @Override
  public void engineUpdate(byte b) throws SignatureException
  {
    this.digest.update(b);
  }

  @Override
  public void engineUpdate(byte[] b, int off, int len)
    throws SignatureException
  {
    this.digest.update(b, off, len);
  }

  @Override
  public boolean engineVerify(byte[] sigBytes)
    throws SignatureException
  {
    byte[] hash = new byte[this.digest.getDigestSize()];

    this.digest.doFinal(hash, 0);

    BigInteger[] sig;
    try {
      byte[] R = new byte[32];
      byte[] S = new byte[32];

      // Mirrors the layout from engineSign, bytes 0-31 as s and 32-63 as r; an array shorter than
      // 64 bytes makes arraycopy throw, reported as SignatureException, and bytes past 64 are
      // ignored.
      System.arraycopy(sigBytes, 0, S, 0, 32);
      System.arraycopy(sigBytes, 32, R, 0, 32);

      // Signum 1 reads each half as an unsigned big-endian value, so a set top bit does not make
      // it negative.
      sig = new BigInteger[] { new BigInteger(1, R), new BigInteger(1, S) };
    }
    catch (Exception e) {
      throw new SignatureException(LabelConstants.decodeString(""));
    }

    // The signer receives r then s, the same order generateSignature returns them in.
    return this.signer.verifySignature(hash, sig[0], sig[1]);
  }
}
