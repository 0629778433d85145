/*
 * ASN.1 choice holding either an AlgorithmIdentifier or a GeneralNames; each constructor sets one
 * field and leaves the other null. getInstance turns input into this type: byte arrays are parsed
 * and fed back in, a SequenceReader yields the GeneralNames form, and a TaggedObject yields the
 * AlgorithmIdentifier form. toPrimitive and toString prefer GeneralNames whenever it is set.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ParsedStructure
    extends Asn1Base
    implements Asn1Convertible
{
    private AlgorithmIdentifier sequence;
    private GeneralNames tagged;

    public ParsedStructure(AlgorithmIdentifier sequence)
    {
        this.sequence = sequence;
    }
    
    public ParsedStructure(GeneralNames tagged)
    {
        this.tagged = tagged;
    }

    public static ParsedStructure getInstance(TaggedObject taggedObject, boolean explicit)
    {
        // Reads the tagged content as a sequence first, then dispatches it like any other object.
        return getInstance(SequenceReader.getInstance(taggedObject, explicit));
    }

    public static ParsedStructure getInstance(Object obj)
    {
        // Null comes back as null, and an existing instance is returned as is.
        if (obj == null || obj instanceof ParsedStructure)
        {
            return (ParsedStructure)obj;
        }
        else if (obj instanceof byte[])
        {
            try
            {
                return getInstance(AsnObject.fromByteArray((byte[])obj));
            }
            catch (IOException e)
            {
                // Parse failures become IllegalArgumentException carrying the IOException message.
                throw new IllegalArgumentException(StringDecoderE2.decodeString("") + e.getMessage());
            }
        }
        else if (obj instanceof SequenceReader)
        {
        	
            return new ParsedStructure(GeneralNames.getInstance(obj));
        }
        else if (obj instanceof TaggedObject)
        {
            return new ParsedStructure(AlgorithmIdentifier.getTagged(TaggedObject.getInstance(obj), false));
        }

        // Any other type is rejected, with its class name in the message.
        throw new IllegalArgumentException(ValueUnion.decodeString("")
            + obj.getClass().getName());
    }

    public AlgorithmIdentifier getSequence()
    {
        return sequence;
    }
    
    public GeneralNames getTagged()
    {
        return tagged;
    }

    /**
     * Returns the name list's own form, or the sequence wrapped under tag 0.
     */
    @Override
    public AsnObject toPrimitive()
    {
        return tagged != null ? tagged.toPrimitive() : new Asn1Wrapper(0, sequence);
    }
    
    @Override
    public String toString()
    {
        // Yields null when neither field is set, e.g. after a constructor was given null.
        return tagged != null ? StringDecoderE2.decodeString("") + tagged.toString() + ValueUnion.decodeString(""): sequence != null ? 
            StringDecoderE2.decodeString("") + sequence.toString() + ValueUnion.decodeString("") : null;
    }
}
