/*
 * Holds an algorithm identifier paired with its parameters, and converts between that pair and a
 * two-element ASN.1 sequence. getInstance decodes a sequence through the private constructor.
 * toAsnObject writes the same two elements back in the order the constructor reads them.
 */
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

        // The first element is itself a sequence. When its leading object is the PBKDF2
        // identifier, only that identifier and the integer at index 1 are kept; otherwise the
        // whole sequence is parsed.
        SequenceReader enc = SequenceReader.getInstance(((Asn1Encodable)e.nextElement()).toAsnObject());
        // PBKDF2 carries its own parameters sequence
        if (enc.getObjectAt(0).equals(PdfNameTable2.PBKDF2))
        {
            algorithm = new SequenceHolder2(PdfNameTable2.PBKDF2, Asn1Integer2.getInstance(enc.getObjectAt(1)));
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
