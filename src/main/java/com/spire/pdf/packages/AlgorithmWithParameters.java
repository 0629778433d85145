/*
 * Holds an algorithm identifier paired with raw parameter bytes, and converts between that pair
 * and a two-element ASN.1 sequence. Parsing reads element 0 as the identifier and element 1 as an
 * octet string. toAsn1Object writes the two elements back in the same order, so a parsed value
 * encodes to the same layout.
 */
package com.spire.pdf.packages;

/**
 * AlgorithmWithParameters ::= SEQUENCE{
 * algorithm AlgorithmIdentifier, parameters  OCTET STRING  
 * }
 */
public class AlgorithmWithParameters extends Asn1Base {

    public NameValuePair2 algorithm;
    public byte[] parameters;

    /**
     * The sequence must have at least two elements, in the order toAsn1Object produces: identifier
     * first, octets second.
     */
    private AlgorithmWithParameters(SequenceReader seq) {
        this.algorithm = NameValuePair2.fromObject(seq.getObjectAt(0));
        this.parameters = Asn1Octets.getInstance(seq.getObjectAt(1)).getOctets();
    }

    /**
     * 创建AlgorithmWithParameters实例
     *
     * @param algorithm  NameValuePair2
     * @param parameters byte[]
     */
    public AlgorithmWithParameters(NameValuePair2 algorithm, byte[] parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmWithParameters getInstance(
            Object obj) {
        // An existing instance is returned as is rather than re-parsed, and a null argument gives
        // null instead of an exception.
        if (obj instanceof AlgorithmWithParameters) {
            return (AlgorithmWithParameters) obj;
        }
        if (obj != null) {
            return new AlgorithmWithParameters(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public NameValuePair2 getAlgorithm() {
        return algorithm;
    }

    public byte[] getParameters() {
        return parameters;
    }

    /**
     * AlgorithmWithParameters ::= SEQUENCE{ algorithm AlgorithmIdentifier,
     * parameters OCTET STRING }
     *
     * @return AsnObject
     */
    @Override
    public AsnObject toAsn1Object() {
        ObjectList v = new ObjectList();
        v.add(algorithm);
        v.add(new ByteStream2(parameters));
        return new CachedSequence(v);
    }
}
