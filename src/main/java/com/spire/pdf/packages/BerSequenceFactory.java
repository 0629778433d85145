package com.spire.pdf.packages;

/**
 * Makes SEQUENCEs in BER form (indefinite length) from the elements read, as StreamFactory4
 * makes them in DER form.
 */
public class BerSequenceFactory
{
    public static final SequenceReader EMPTY_SEQUENCE = new Asn1Integer3();

    public static SequenceReader sequenceOf(ObjectList vector)
    {
        if (vector.size() < 1)
          return EMPTY_SEQUENCE;

        return new Asn1Integer3(vector);
    }
}
