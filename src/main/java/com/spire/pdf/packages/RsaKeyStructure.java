/*
 * Holds a version identifier, a modulus and an exponent. The sequence constructor reads the
 * identifier first, then tagged integers with tag 1 (modulus) or 2 (exponent) in any order. An
 * unknown tag, a repeated tag or a missing one throws IllegalArgumentException. toAsn1Object
 * writes the fields back as identifier, tag 1, tag 2.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaKeyStructure extends PdfObject2
{
  /**
   * Used as bit masks in seenFlags. Their values match the tag numbers in the constructor's
   * switch.
   */
  private static int MODULUS_TAG = 1;
  private static int EXPONENT_TAG = 2;
  
  private BigInteger modulus;
  private BigInteger exponent;
  private ObjectIdentifier2 version;
  /**
   * Bit 1 marks that the modulus was read and bit 2 the exponent, so 3 means both were seen.
   */
  private int seenFlags = 0;
  
  public RsaKeyStructure(SequenceReader seq)
  {
    Enumeration e = seq.getObjects();
    // The first element is always taken as the identifier. Only the elements after it go through
    // the tag switch.
    version = ObjectIdentifier2.getInstance(e.nextElement());
    while (e.hasMoreElements())
    {
      TaggedInteger o = TaggedInteger.getInstance(e.nextElement());
      switch (o.getTagNumber())
      {
      case 1: 
        readModulus(o);
        break;
      case 2: 
        readExponent(o);
        break;
      default: 
        throw new IllegalArgumentException(ShortParser.decodeString("") + o.getTagNumber() + PdfDocument3.decodeString(""));
      }
    }
    // For example, a sequence with only a modulus leaves seenFlags at 1, which fails here.
    if (seenFlags != 3) {
      throw new IllegalArgumentException(ShortParser.decodeString(""));
    }
  }
  
  /**
   * Does no checks; the three values are stored as given.
   */
  public RsaKeyStructure(ObjectIdentifier2 version, BigInteger modulus, BigInteger exponent)
  {
    this.version = version;
    this.modulus = modulus;
    this.exponent = exponent;
  }
  
  private void readExponent(TaggedInteger o)
  {
    if ((seenFlags & EXPONENT_TAG) != 0) {
      throw new IllegalArgumentException(ShortParser.decodeString(""));
    }
    seenFlags |= EXPONENT_TAG;
    exponent = o.getValue();
  }
  
  private void readModulus(TaggedInteger o)
  {
    if ((seenFlags & MODULUS_TAG) != 0) {
      throw new IllegalArgumentException(PdfDocument3.decodeString(""));
    }
    seenFlags |= MODULUS_TAG;
    modulus = o.getValue();
  }
  
  public BigInteger getModulus()
  {
    return modulus;
  }
  
  @Override
  public ObjectIdentifier2 getAlgorithmId()
  {
    return version;
  }
  
  @Override
  public AsnObject toAsn1Object()
  {
    ObjectList v = new ObjectList();
    v.add(version);
    v.add(new TaggedInteger(1, getModulus()));
    v.add(new TaggedInteger(2, getExponent()));
    return new CachedSequence(v);
  }
  
  public BigInteger getExponent()
  {
    return exponent;
  }
}
