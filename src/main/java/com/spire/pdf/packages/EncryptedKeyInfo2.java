/*
 * Represents an ASN.1 sequence whose first element is an octet string, optionally followed by a
 * date value and a pair sequence. getInstance accepts null, an existing instance, a parsed
 * sequence or a tagged object, and the private constructor splits the sequence by its size.
 * toAsnObject rebuilds a sequence from the version plus whichever optional parts are set, in the
 * same order.
 */
package com.spire.pdf.packages;

public class EncryptedKeyInfo2
  extends Asn1Base
{
  private Asn1Octets version;
  private DateValue content;
  private PairSequence4 params;
  
  private EncryptedKeyInfo2(SequenceReader sequence)
  {
    version = ((Asn1Octets)sequence.getObjectAt(0));
    
    // With two elements the second is taken as the date value when it has that type, otherwise it
    // is read as the pair sequence.
    switch (sequence.size())
    {
      case 2: 
        if ((sequence.getObjectAt(1) instanceof DateValue)) {
          content = ((DateValue)sequence.getObjectAt(1));
        } else {
          params = PairSequence4.fromObject(sequence.getObjectAt(1));
        }
        break;
      case 3: 
        content = ((DateValue)sequence.getObjectAt(1));
        params = PairSequence4.fromObject(sequence.getObjectAt(2));
        break;
      case 1: 
        break;
      default: 
        // Any element count other than one, two or three is rejected.
        throw new IllegalArgumentException(ArgumentMessages2.decode(""));
    }
  }
  
  public EncryptedKeyInfo2(byte[] octets, DateValue content, PairSequence4 params)
  {
    version = new ByteStream2(octets);
    
    this.content = content;
    this.params = params;
  }
  
  public static EncryptedKeyInfo2 getInstance(TaggedObject taggedObject, boolean explicit)
  {
    return getInstance(SequenceReader.getInstance(taggedObject, explicit));
  }
  
  public static EncryptedKeyInfo2 getInstance(Object obj)
  {
    // Null is returned as null, and an existing instance is returned unchanged.
    if ((obj == null) || ((obj instanceof EncryptedKeyInfo2))) {
      return (EncryptedKeyInfo2)obj;
    }
    
    if ((obj instanceof SequenceReader)) {
      return new EncryptedKeyInfo2((SequenceReader)obj);
    }
    
    throw new IllegalArgumentException(ConversionMessages.decode("") + obj.getClass().getName());
  }
  
  public DateValue getContent()
  {
    return content;
  }
  
  @Override
  public AsnObject toAsnObject()
  {
    ObjectList vector = new ObjectList();
    
    vector.add(version);
    if (content != null) {
      vector.add(content);
    }
    if (params != null) {
      vector.add(params);
    }
    return new CachedSequence(vector);
  }
  
  public PairSequence4 getParams()
  {
    return params;
  }
  
  public Asn1Octets getVersion()
  {
    return version;
  }
}
