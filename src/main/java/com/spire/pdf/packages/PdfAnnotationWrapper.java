/*
 * Reads a sequence element by element from a StreamSequenceParser: a leading integer, then an
 * optional AsciiString, an optional ConnectionSettings and an optional StreamEntry, each kept only
 * when the element in hand has that type. The resource dictionary is not read during construction.
 * getResourceDict reads it from the same parser on first use and caches it, so its result depends
 * on where construction left the parser. toPdfObject writes the fields back in the same order.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfAnnotationWrapper
{
    private StreamSequenceParser sourceRef;
    private IntegerValue formType;
    private AsciiString optionalArray;
    private ConnectionSettings secondaryValue;
    private StreamEntry trailingStream;
    private ResourceDictionary resourceDict;

    /**
     * Each optional check looks at the element already read and reads a new one only when it
     * matched, so an element that does not match is handed on to the following check.
     */
    private PdfAnnotationWrapper(StreamSequenceParser seq)
        throws IOException
    {
        this.sourceRef = seq;
        this.formType = IntegerValue.getInstance(this.sourceRef.readNext());

        Asn1Encodable o = seq.readNext();
        if (o instanceof AsciiString)
        {
            this.optionalArray = AsciiString.getInstance(o);
            o = seq.readNext();
        }

        // A StreamSequenceParser is converted with toPdfObject before
        // ConnectionSettings.getInstance sees it.
        if (o instanceof ConnectionSettings || o instanceof StreamSequenceParser)
        {
            this.secondaryValue = ConnectionSettings.getInstance(o.toPdfObject());
            o = seq.readNext();
        }

        if (o instanceof StreamEntry)
        {
            this.trailingStream = (StreamEntry) o;
        }
    }

    // Decodes a string by XOR-ing its characters with two alternating keys
    public static String decodeString(Object paramObject) {
        // Walks from the last character backwards in pairs, so the last character takes 0x43 and
        // the one before it 0x6c whatever the length; a non-String argument fails the cast with
        // ClassCastException.
        char[] arrayOfChar = new char[((String) paramObject).length()];
        for (int i = arrayOfChar.length - 1; ; i--) {
            if (i < 0)
                return new String(arrayOfChar);
            arrayOfChar[i] = (char)(0x43 ^ ((String) paramObject).charAt(i));
            if (--i >= 0) {
                arrayOfChar[i] = (char)(0x6c ^ ((String) paramObject).charAt(i));
            } else {
                break;
            }
        }
        return new String(arrayOfChar);
    }
    
    public static PdfAnnotationWrapper getInstance(Object obj)
        throws IOException
    {
        // A SequenceReader is turned into a parser first; anything that is neither type, null
        // included, yields null.
        if (obj instanceof SequenceReader)
        {
            return new PdfAnnotationWrapper(((SequenceReader) obj).toParser());
        }

        if (obj instanceof StreamSequenceParser)
        {
            return new PdfAnnotationWrapper((StreamSequenceParser) obj);
        }

        return null;
    }

    public StreamEntry getTrailingStream()
    {
        return this.trailingStream;
    }

    public AsciiString getOptionalArray()
    {
        return this.optionalArray;
    }

    public ResourceDictionary getResourceDict()
        throws IOException
    {
        // Reads from the parser only on the first call; later calls return the cached value
        // without touching the parser.
        if (this.resourceDict == null)
        {
            this.resourceDict = ResourceDictionary.getInstance(this.sourceRef.readNext().toPdfObject());
        }
        return this.resourceDict;
    }

    public AsnObject toPdfObject()
    {
        // Optional fields are added only when set, in parse order after the form type, and the
        // resource dictionary goes last.
        ObjectList v = new ObjectList();
        v.add(this.formType);
        if (this.optionalArray != null)
        {
            v.add(this.optionalArray);
        }

        if (this.secondaryValue != null)
        {
            v.add(this.secondaryValue);
        }

        if (this.trailingStream != null)
        {
            v.add(this.trailingStream);
        }
        v.add(this.resourceDict);
        return new Asn1Integer3(v);
    }

	public ConnectionSettings getSecondaryValue() {
		return secondaryValue;
	}

	
}
