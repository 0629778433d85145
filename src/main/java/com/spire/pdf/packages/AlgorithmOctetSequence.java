package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The class for Asn1Objects that describes a sequence of bytes with an algorithm identifier.
 */
public class AlgorithmOctetSequence extends Asn1Base {

    private NameValuePair2 algorithm;
    private Asn1Octets octets;

    private AlgorithmOctetSequence(SequenceReader seq) {
        Enumeration e = seq.getElements();
        algorithm = NameValuePair2.fromObject(e.nextElement());
        octets = Asn1Octets.getInstance(e.nextElement());
    }

    public AlgorithmOctetSequence(NameValuePair2 algorithm, byte[] octets) {
        this.algorithm = algorithm;
        this.octets = new ByteStream2(octets);
    }

    public static AlgorithmOctetSequence getInstance(Object obj) {
        if (obj instanceof AlgorithmOctetSequence) {
            return (AlgorithmOctetSequence) obj;
        } else if (obj != null) {
            return new AlgorithmOctetSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public byte[] getBytes() {
        return octets.getOctets();
    }

/**
  * Encodes this object as a sequence of the algorithm followed by the octets.
  */
 @Override
 public AsnObject toPrimitive()
 {
     ObjectList v = new ObjectList();

     v.add(algorithm);
     v.add(octets);

     return new CachedSequence(v);
 }

    public NameValuePair2 getAlgorithm() {
        return algorithm;
    }

}
