/*
 * ASN.1 value made of an algorithm object identifier followed by its parameters, read from and
 * written as a sequence in that order.
 */
package com.spire.pdf.packages;

public class PairSequence4
  extends Asn1Base
{
  private ObjectIdentifier2 algorithm;
  private Asn1Encodable parameters;
  
  public PairSequence4(SequenceReader sequence)
  {
    // The first element must be an ObjectIdentifier2 or the cast throws, and the second is taken
    // as the parameters.
    this.algorithm = ((ObjectIdentifier2)sequence.getObjectAt(0));
    this.parameters = sequence.getObjectAt(1);
  }
  
  public PairSequence4(ObjectIdentifier2 algorithm, Asn1Encodable parameters)
  {
    this.algorithm = algorithm;
    this.parameters = parameters;
  }
  
  public static PairSequence4 fromObject(Object obj)
  {
    // An existing instance is returned as it is, any other non-null object is read as a sequence,
    // and null gives null.
    if ((obj instanceof PairSequence4)) {
      return (PairSequence4)obj;
    }
    if (obj != null) {
      return new PairSequence4(SequenceReader.fromObject(obj));
    }
    return null;
  }
  
  public ObjectIdentifier2 getAlgorithm()
  {
    return this.algorithm;
  }
  
  @Override
  public AsnObject toPrimitive()
  {
    ObjectList vector = new ObjectList();
    
    // The algorithm goes first and the parameters second, the same order the sequence constructor
    // reads.
    vector.add(this.algorithm);
    vector.add(this.parameters);
    
    return new CachedSequence(vector);
  }
  
  public Asn1Encodable getParameters()
  {
    return this.parameters;
  }
}
