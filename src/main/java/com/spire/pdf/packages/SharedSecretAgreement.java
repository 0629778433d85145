/*
 * Runs the base key agreement, then feeds the shared secret through a MAC function used as a
 * derivation step and returns a key sized by the algorithm name. init must run before agree,
 * because the padding length comes from the curve of the parameters that init stores.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SharedSecretAgreement
  extends AgreementBase
{
  private final String algorithmName;
  private final MacFunction mac;
  private BindingPair cipherParams;
  
  public SharedSecretAgreement(String algorithm, MacFunction function)
  {
    if (algorithm == null) {
      throw new NullValueException(LiteralPool.decodeString(""));
    }
    if (function == null) {
      throw new NullValueException(TextDecodingException.decodeString(""));
    }
    algorithmName = algorithm;
    mac = function;
  }
  
  private byte[] toPaddedBytes(BigInteger value)
  {
    int i = new BigIntegerBytes().getKeyByteLength(cipherParams.getFirst().getParameters().getCurve());
    return new BigIntegerBytes().toFixedBytes(value, i);
  }
  
  @Override
  public void init(CipherParameters2 params)
  {
    super.init(params);
    // Wrapped parameters are unwrapped one level, and the result is cast to BindingPair, which
    // throws ClassCastException for any other type.
    Object unwrapped = TypeUtil.isInstanceOf(params, CipherParams.class) ? ((CipherParams)params).getParameters() : params;
    cipherParams = ((BindingPair)unwrapped);
  }
  
  @Override
  public BigInteger agree(CipherParameters2 params)
  {
    BigInteger secret = super.agree(params);
    int i = AlgorithmUtil.keyBits(algorithmName);
    KdfParameters kdfParams = new KdfParameters(new ObjectIdentifier(algorithmName), i, toPaddedBytes(secret));
    mac.init(kdfParams);
    // Produces keyBits / 8 bytes, for example 32 bytes for 256 bits, and reads them back as a
    // non-negative BigInteger.
    byte[] bytes = new byte[i / 8];
    mac.doFinal(bytes, 0, bytes.length);
    return new BigInteger(1, bytes);
  }
}
