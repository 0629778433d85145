/*
 * Pairs an algorithm identifier with a byte key and converts between that pair and a two-element
 * sequence. The parsing constructor reads the algorithm and then the octets, and toPrimitive
 * writes them back in the same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AlgorithmBytesSeq extends Asn1Base
{
    private NameValuePair2 algorithm;
    private byte[] key;

    public AlgorithmBytesSeq( SequenceReader sequence )
    {
        // Only the first two elements are read, and any further elements are ignored.
        Enumeration elements = sequence.getObjects();
        algorithm = NameValuePair2.fromObject( elements.nextElement() );
        key = Asn1Octets.getInstance( elements.nextElement() ).getOctets();
    }

    public AlgorithmBytesSeq( NameValuePair2 algorithm, byte[] key )
    {
        this.key = key;
        this.algorithm = algorithm;
    }

    public static AlgorithmBytesSeq getTagged( TaggedObject tagged, boolean explicit )
    {
        return getInstance( SequenceReader.getTagged( tagged, explicit ) );
    }

    /**
     * An existing instance is returned as is and null stays null. Anything else is handed to
     * SequenceReader.getInstance and parsed.
     */
    public static AlgorithmBytesSeq getInstance( Object obj )
    {
        return obj instanceof AlgorithmBytesSeq ? ( AlgorithmBytesSeq ) obj : ( obj != null ? new AlgorithmBytesSeq( SequenceReader.getInstance( obj ) ) : null );
    }

    public byte[] getKey()
    {
        return key;
    }

    @Override
    public AsnObject toPrimitive()
    {
        ObjectList items = new ObjectList();
        items.add( algorithm );
        items.add( new ByteStream2( key ) );
        return new CachedSequence( items );
    }

    public NameValuePair2 getAlgorithm()
    {
        return algorithm;
    }
}
