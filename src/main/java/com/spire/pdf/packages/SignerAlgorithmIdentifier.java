/*
 * Holds an ASN.1 algorithm identifier with an object identifier and optional parameters, read from
 * a sequence and written back to one. When parameters are present they come first in the sequence,
 * and parsing and toAsn1Object use the same order.
 */
package com.spire.pdf.packages;

public class SignerAlgorithmIdentifier extends Asn1Base
{
    private AlgorithmParams parameters;
    private ObjectIdentifier2 algorithm;

    private SignerAlgorithmIdentifier(SequenceReader seq)
    {

        // If element 0 is itself a sequence, it is read as the parameters and the identifier comes
        // from element 1; otherwise element 0 is the identifier and later elements are not read.
        Asn1Encodable asn1Encodable = seq.readObject(0);

        if(asn1Encodable.toAsn1Object() instanceof SequenceReader){
            parameters = AlgorithmParams.getInstance(asn1Encodable);
            algorithm = ObjectIdentifier2.getInstance(seq.readObject(1));
        }else{
            algorithm = ObjectIdentifier2.getInstance(seq.readObject(0));
        }
    }

    public SignerAlgorithmIdentifier(ObjectIdentifier2 algorithm)
    {
        this.algorithm = algorithm;
        this.parameters = null;
    }

    public SignerAlgorithmIdentifier(ObjectIdentifier2 algorithm, AlgorithmParams parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static SignerAlgorithmIdentifier getInstance(Object obj)
    {
        SignerAlgorithmIdentifier result;
        if (obj instanceof SignerAlgorithmIdentifier)
        {
            result=(SignerAlgorithmIdentifier)obj;
        }
        else
        {
            // An existing instance is returned as is, null gives null, and anything else is read
            // as a sequence.
            result=obj != null ? new SignerAlgorithmIdentifier(SequenceReader.getInstance(obj)) : null;
        }
        return result;
    }

    public ObjectIdentifier2 getAlgorithm()
    {
        return algorithm;
    }


    @Override
    public AsnObject toAsn1Object()
    {
        ObjectList v = new ObjectList();
        if(parameters!=null){
            v.add(parameters);
        }
        v.add(algorithm);
        return new CachedSequence(v);
    }

    public AlgorithmParams getParameters()
    {
        return parameters;
    }

}
