/*
 * ASN.1 structure of one or two elements. The first is an algorithm part, either a bare octet
 * string or an AlgorithmBytesSeq that pairs an identifier with bytes, and the second is optional
 * OptionAType parameters. getInstance parses it from a sequence, the accessors branch on the form
 * of the first element, and toPrimitive writes back a sequence of the same length.
 */
package com.spire.pdf.packages;

public class EncryptedContentInfo extends Asn1Base
{
  private Asn1Encodable algorithm;
  private OptionAType parameters;

  private EncryptedContentInfo(SequenceReader sequence)
  {
    // A sequence of fewer than one or more than two elements is rejected, and its size is appended
    // to the message.
    if ((sequence.size() < 1) || (sequence.size() > 2))
    {
      throw new IllegalArgumentException(new StringBuilder().insert(0, XorStringsG.decodeString("")).append(sequence.size()).toString());
    }

    // Only this parsing path can store the bare octet form, because both public constructors
    // always build an AlgorithmBytesSeq.
    if ((sequence.getObjectAt(0).toPrimitive() instanceof Asn1Octets))
    {
      this.algorithm = Asn1Octets.getInstance(sequence.getObjectAt(0));
    }
    else {
      this.algorithm = AlgorithmBytesSeq.getInstance(sequence.getObjectAt(0));
    }

    if (sequence.size() > 1)
    {
      this.parameters = OptionAType.getInstance(sequence.getObjectAt(1));
    }
  }

  public EncryptedContentInfo(AlgorithmIdentifier2 contentType, byte[] algorithm)
  {
    this.algorithm = new AlgorithmBytesSeq(NameValuePair2.fromObject(contentType), algorithm);
  }

  public EncryptedContentInfo(AlgorithmIdentifier2 contentEncryptionAlgorithm, byte[] encryptedContent, OptionAType parameters)
  {
    this.algorithm = new AlgorithmBytesSeq(NameValuePair2.fromObject(contentEncryptionAlgorithm), encryptedContent);
    this.parameters = parameters;
  }

  /**
   * Returns an existing instance as is, returns null for null, and otherwise parses obj as a
   * sequence.
   */
  public static EncryptedContentInfo getInstance(Object obj) {
    if ((obj instanceof EncryptedContentInfo)) {
      return (EncryptedContentInfo)obj;
    }

    if (obj != null) {
      return new EncryptedContentInfo(SequenceReader.getInstance(obj));
    }

    return null;
  }

  public AlgorithmIdentifier2 getAlgorithm()
  {
    // The octet form carries no identifier, so a new AlgorithmIdentifier2 is built on every call.
    if ((this.algorithm.toPrimitive() instanceof Asn1Octets)) {
      return new AlgorithmIdentifier2("");
    }

    return AlgorithmBytesSeq.getInstance(this.algorithm).getAlgorithm();
  }

  public byte[] getEncryptedData() {
    if ((this.algorithm.toPrimitive() instanceof Asn1Octets)) {
      return ((Asn1Octets)this.algorithm.toPrimitive()).getOctets();
    }

    return AlgorithmBytesSeq.getInstance(this.algorithm).getKey();
  }

  @Override
  public AsnObject toPrimitive() {
    ObjectList v = new ObjectList();

    v.add(this.algorithm);

    if (this.parameters != null) {
      v.add(this.parameters);
    }

    return new CachedSequence(v);
  }

  public OptionAType getParameters()
  {
    return this.parameters;
  }
}
