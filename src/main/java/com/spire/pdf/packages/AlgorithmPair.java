package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmPair
    extends Asn1Base
    implements Config2
{
    private SequenceHolder2 algorithm;
    private AlgorithmInfo parameters;

    private AlgorithmPair(
        SequenceReader  seq)
    {
        Enumeration         e = seq.getObjects();

        SequenceReader enc = SequenceReader.getInstance(((Asn1Encodable)e.nextElement()).toAsnObject());
        // this algorithm carries a bare integer as its parameter
        if (enc.getObjectAt(0).equals(integerParamsAlgorithm))
        {
            algorithm = new SequenceHolder2(integerParamsAlgorithm, Asn1Integer2.getInstance(enc.getObjectAt(1)));
        }
        else
        {
            algorithm = SequenceHolder2.getInstance(enc);
        }

        parameters = AlgorithmInfo.getInstance(e.nextElement());
    }

    public AlgorithmPair(
        SequenceHolder2       algorithm,
        AlgorithmInfo      parameters)
    {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmPair getInstance(
        Object  obj)
    {
        if (obj instanceof AlgorithmPair)
        {
            return (AlgorithmPair)obj;
        }

        if (obj != null)
        {
            return new AlgorithmPair(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public SequenceHolder2 getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public AsnObject toAsnObject()
    {
        ObjectList v = new ObjectList();

        v.add(algorithm);
        v.add(parameters);

        return new CachedSequence(v);
    }

    public AlgorithmInfo getParameters()
    {
        return parameters;
    }
}
