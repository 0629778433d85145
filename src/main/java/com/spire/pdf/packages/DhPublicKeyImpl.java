/*
 * Holds a Diffie-Hellman public value Y with its DHParameterSpec behind the standard DHPublicKey
 * interface. Constructors take the pair from another key, from a key spec, directly, from a
 * BigIntegerKey, or by parsing an encoded AlgorithmPair2. Only the last keeps its encoding, which
 * getEncoded then returns unchanged; every other key is encoded afresh from p, g, l and Y.
 * readKeyObject and writeKeyObject stream the same four fields in one fixed order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

public class DhPublicKeyImpl implements DHPublicKey {

  private BigInteger publicValue;

  private DHParameterSpec params;

  private AlgorithmPair2 encodedKey;

  public static final long SERIAL_VERSION_UID = -216691575254424324L;


  public DhPublicKeyImpl(DHPublicKey publicKey) {
    this

      .publicValue = publicKey.getY();
    this.params = publicKey.getParams();
  }


  public DhPublicKeyImpl(BigIntegerKey key) {
    this.publicValue = key.getValue();

    this.params = new DHParameterSpec(key.getKey().
        getFirstValue(), key.
        getKey().getSecondValue(), key.
        getKey().getOptionalValue());
  }


  public DhPublicKeyImpl(BigInteger value, DHParameterSpec params) {
    this.publicValue = value;
    this.params = params;
  }


  /**
   * DHPublicKeySpec carries no private-value length, so the two-argument DHParameterSpec leaves l
   * at 0.
   */
  public DhPublicKeyImpl(DHPublicKeySpec keySpec) {
    this

      .publicValue = keySpec.getY();
    this.params = new DHParameterSpec(keySpec
        .getP(), keySpec.getG());
  }


  public DhPublicKeyImpl(AlgorithmPair2 keyInfo) {
    this.encodedKey = keyInfo;
    IntegerValue derValue;
    try {
      // The payload must parse to an integer, which becomes Y; a read failure surfaces as
      // IllegalArgumentException, and a payload of another type fails the cast.
      derValue = (IntegerValue) keyInfo.parsePayload();
    } catch (IOException e) {
      throw new IllegalArgumentException(LiteralPool.decode(
            ""));
    } 
    this

      .publicValue = derValue.getValue();

    SequenceReader algParams = null;
    algParams = SequenceReader.getInstance(keyInfo.
        getAlgorithmId().getParameters());

    ObjectIdentifier2 algOID = keyInfo.getAlgorithmId().getObjectId();
    // The sequence test runs only when the identifier is not DH_KEY_AGREEMENT, so two or three
    // integers passing isCompatibleParams are read as p, g and optional l under other identifiers
    // too. Anything else must be DH_PUBLIC_NUMBER, or the constructor throws with the identifier
    // in the message.
    if (algOID.equals(Config2.DH_KEY_AGREEMENT) || 
      isCompatibleParams(algParams)) {
      SignatureValue dhAlgParams = SignatureValue.getInstance(algParams);

      // Without the optional third value, l stays 0.
      if (dhAlgParams.getOptionalValue() != null) {
        this.params = new DHParameterSpec(dhAlgParams
            .getFirstValue(), dhAlgParams.getSecondValue(), dhAlgParams.
            getOptionalValue().intValue());
      } else {
        this.params = new DHParameterSpec(dhAlgParams
            .getFirstValue(), dhAlgParams.getSecondValue());
      }
    } else if (algOID.equals(LookupTree.DH_PUBLIC_NUMBER)) {
      DomainParameters dhParams = DomainParameters.fromObject(algParams);
      this.params = new DHParameterSpec(dhParams.getP().getValue(), dhParams.
          getQ().getValue());
    } else {
      throw new IllegalArgumentException(new StringBuilder()
          .insert(0, ObjectWrapper.decodeString("")).append(algOID).toString());
    } 
  }


  private void readKeyObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    this.publicValue = (BigInteger) ois.readObject();

    // Reads in the order writeKeyObject writes: Y, p, g, then l as an int.
    this.params = new DHParameterSpec((BigInteger) ois.readObject(), (BigInteger) ois.readObject(), ois.readInt());
  }


  private void writeKeyObject(ObjectOutputStream oos) throws IOException {
    oos.writeObject(getY());
    oos.writeObject(this.params.getP());
    oos.writeObject(this.params.getG());
    oos.writeInt(this.params.getL());
  }


  /**
   * A sequence of two elements passes and one of more than three fails. With exactly three, the
   * third, taken as l, must not exceed the bit length of the first, so a 1024-bit p accepts l up
   * to 1024 and rejects 1025.
   */
  private boolean isCompatibleParams(SequenceReader params) {
    if (params.size() == 2)
    {
      return true;
    }if (
      params.size() > 3) {
      return false;
    }

    IntegerValue j = IntegerValue.getInstance(params.getObjectAt(2));

    IntegerValue p = IntegerValue.getInstance(params.getObjectAt(0));

    if (j.getValue().compareTo(BigInteger.valueOf(p.getValue().bitLength())) > 0)
    {

      return false;
    }

    return true;
  }

  @Override
  public String getAlgorithm() {
    return LiteralPool.decode("");
  }

  @Override
  public byte[] getEncoded() {
    if (this.encodedKey != null)
    {

      return ErrorStrings.encode(this.encodedKey);
    }

    // Keys built without an encoding are tagged DH_KEY_AGREEMENT and carry p, g and l (0 when
    // unset) beside Y as an integer.
    return ErrorStrings.encodeKeyInfo(new NameValuePair2(Config2.DH_KEY_AGREEMENT, new SignatureValue(this.params

          .getP(), this.params

          .getG(), this.params

          .getL())), new IntegerValue(this.publicValue));
  }


  @Override
  public String getFormat() {
    return ObjectWrapper.decodeString("");
  }


  @Override
  public BigInteger getY() {
    return this.publicValue;
  }


  @Override
  public DHParameterSpec getParams() {
    return this.params;
  }
}
