/*
 * Diffie-Hellman public key built from a public value Y and a GroupParameterSpec holding the prime
 * and generator. Each constructor extracts those three numbers from a different source: raw
 * values, a JCE spec or key, a parsed algorithm/payload pair, or private-key types that expose Y.
 * The JCE views (getParams, getY) and the encoded form are all derived from the same two fields,
 * so the fields are the only state. writeState and readState carry that state as three BigIntegers
 * in a fixed order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DhPublicKeyImpl2 implements DhPublicKeyInfo, DHPublicKey
{
  private BigInteger publicValue;
  
  private GroupParameterSpec domain;
  
  @Override
  public BigInteger getY()
  {
    return publicValue;
  }
  
  private void readState(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    publicValue = (BigInteger)paramObjectInputStream.readObject();
    domain =
      new GroupParameterSpec((BigInteger)paramObjectInputStream.readObject(),
        (BigInteger)paramObjectInputStream.readObject());
  }
  
  /**
   * Writes Y, then the prime, then the generator; readState reads them back in that same order, so
   * the two must change together.
   */
  private void writeState(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.writeObject(getY());
    paramObjectOutputStream.writeObject(domain.getPrime());
    paramObjectOutputStream.writeObject(domain.getGenerator());
  }
  
  @Override
  public GroupParameterSpec getDomain()
  {
    return domain;
  }
  
  @Override
  public String getAlgorithm()
  {
    return StringDecoderB3.decode("");
  }
  
  @Override
  public String getFormat()
  {
    return KeyConverter3.decode("");
  }
  
  public static final long serialVersionUID = 8712728417091216948L;
  
  /**
   * Encodes an algorithm identifier whose parameters carry the prime and generator in an
   * EcdsaSignature object, followed by Y wrapped as an IntegerValue.
   */
  @Override
  public byte[] getEncoded()
  {
    return
      ErrorStrings.encode(new AlgorithmIdentifier2(
        DigestAlgorithms.DH_ALGORITHM,
        new EcdsaSignature(domain.getPrime(),
          domain.getGenerator())),
        new IntegerValue(publicValue));
  }
  
  public DhPublicKeyImpl2(BigInteger publicValue, GroupParameterSpec domain)
  {
    this.publicValue = publicValue;
    this.domain = domain;
  }
  
  public DhPublicKeyImpl2(DHPublicKeySpec spec)
  {
    publicValue = spec.getY();
    domain = new GroupParameterSpec(spec.getP(), spec.getG());
  }
  
  public DhPublicKeyImpl2(DHPublicKey pubKey)
  {
    publicValue = pubKey.getY();
    domain =
      new GroupParameterSpec(pubKey.getParams().getP(), pubKey
        .getParams().getG());
  }
  
  /**
   * Reads the domain from the algorithm parameters, using R as the prime and S as the generator,
   * and Y from the parsed payload; a payload that fails to parse becomes an
   * IllegalArgumentException.
   */
  public DhPublicKeyImpl2(AlgorithmPair2 info)
  {
    EcdsaSignature dhP =
      EcdsaSignature.fromObject(info
        .getAlgorithm().getValue());
    IntegerValue key = null;
    try
    {
      key = (IntegerValue) info.parsePayload();
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException(KeyConverter3.decode(""));
    }
    
    publicValue = key.getValue();
    domain = new GroupParameterSpec(dhP.getR(), dhP.getS());
  }
  
  /**
   * Builds a new DHParameterSpec on each call, so changes to the returned spec do not affect this
   * key.
   */
  @Override
  public DHParameterSpec getParams()
  {
    return new DHParameterSpec(domain.getPrime(), domain
      .getGenerator());
  }
  
  public DhPublicKeyImpl2(DhPrivateKeyInfo paramDHPrivate)
  {
    publicValue = paramDHPrivate.getY();
    domain =
      new GroupParameterSpec(paramDHPrivate.getDomainParams()
        .getPrime(), paramDHPrivate.getDomainParams()
        .getGenerator());
  }
  
  public DhPublicKeyImpl2(PrivateKeyParams paramKey)
  {
    publicValue = paramKey.getY();
    domain =
      new GroupParameterSpec(paramKey.getDomain().getPrime(),
        paramKey.getDomain().getGenerator());
  }
}
