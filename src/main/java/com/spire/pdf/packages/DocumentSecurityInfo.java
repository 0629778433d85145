/*
 * Holds an algorithm identifier plus five optional fields, and converts between this object and an
 * ASN.1 sequence. The sequence begins with the algorithm, followed by context-tagged entries
 * numbered 0 to 4. getInstance turns a raw sequence into an instance by parsing it, and
 * toPrimitive writes the fields back in tag order. Each tag uses the same boolean flag for reading
 * and writing, so a parsed value re-encodes with the same tagging.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class DocumentSecurityInfo extends Asn1Base
{
    private StringKey algorithm;
    private TextString notBefore;
    private TextString notAfter;
    private DateValue details;
    private String label;
    private BigInteger serialNumber;

    public DocumentSecurityInfo(StringKey algorithm, BigInteger serNumber, DateValue details,
                     TextString notBefore, String label, TextString notAfter)
    {
        this.algorithm = algorithm;
        this.details = details;
        this.label = label;
        this.serialNumber= serNumber;
        this.notAfter= notAfter;
        this.notBefore= notBefore;
    }

    /**
     * Parses a sequence whose first element must be the algorithm. Every later element must be
     * tagged with a number from 0 to 4. Tags are not required to appear in order, and when a tag
     * appears twice the later value replaces the earlier one.
     */
    private DocumentSecurityInfo(SequenceReader seq)
    {
        // An empty sequence is rejected because the algorithm is mandatory; the message ends with
        // the actual size, for example 0.
        if (seq.size() < 1)
        {
            throw new IllegalArgumentException(StringDecoder.decodeString(("")) + seq.size());
        }

        Enumeration e = seq.getObjects();

        algorithm = StringKey.getInstance(e.nextElement());
        while (e.hasMoreElements())
        {
            TaggedObject extra = TaggedObject.getInstance(e.nextElement());
            switch (extra.getTag())
            {
                case 0:
                    serialNumber = IntegerValue.fromTagged(extra, false).getValue();
                    break;
                case 1:
                    details = DateValue.fromTagged(extra, false);
                    break;
                case 2:
                    notBefore = TextString.fromTagged(extra, true);
                    break;
                case 3:
                    label = DerOctetString.fromTagged(extra, false).getString();
                    break;
                case 4:
                    notAfter = TextString.fromTagged(extra, true);
                    break;
                default:
                    // Any tag other than 0 to 4 stops parsing, and the message carries the
                    // unexpected tag number.
                    throw new IllegalArgumentException(StringDecoderB.decodeString("") + extra.getTag());
            }
        }
    }

    /**
     * Returns null for null, returns an existing instance unchanged, and parses a SequenceReader.
     * Any other type throws, with its class name in the message.
     */
    public static DocumentSecurityInfo getInstance(Object obj)
    {
        DocumentSecurityInfo infoObject;
        if (obj == null || obj instanceof DocumentSecurityInfo)
        {
            infoObject= (DocumentSecurityInfo)obj;
        }
        else if (obj instanceof SequenceReader)
        {
            infoObject = new DocumentSecurityInfo((SequenceReader)obj);
        }
        else
        {
            throw new IllegalArgumentException(StringDecoderB.decodeString("") + obj.getClass().getName());
        }
        return infoObject;
    }

    public TextString getNotBefore()
    {
        return notBefore;
    }

    public TextString getNotAfter()
    {
        return notAfter;
    }

    public BigInteger getSerialNumber()
    {
        return serialNumber;
    }

    public StringKey getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public AsnObject toPrimitive()
    {
        // The algorithm always comes first. Each optional field is added only when it is non-null,
        // in tag order 0 to 4, so an instance with only a label encodes as the algorithm followed
        // by the tag 3 entry.
        ObjectList v = new ObjectList();
        v.add(algorithm);

        if (serialNumber != null)
        {
            v.add(new Asn1Wrapper(false, 0, new IntegerValue(serialNumber)));
        }

        if (details != null)
        {
            v.add(new Asn1Wrapper(false, 1, details));
        }

        if (notBefore != null)
        {
            v.add(new Asn1Wrapper(true, 2, notBefore));
        }

        if (label != null)
        {
            // The label is stored as a plain String and is wrapped in an octet string only when
            // encoding.
            v.add(new Asn1Wrapper(false, 3, new DerOctetString(label, true)));
        }

        if (notAfter != null)
        {
            v.add(new Asn1Wrapper(true, 4, notAfter));
        }

        return new CachedSequence(v);
    }

    public String getLabel()
    {
        return label;
    }

    public DateValue getDetails()
    {
        return details;
    }

}
