/*
 * Holds an integer identifier, an Asn1Identifier and an optional ItemSequence2, and converts
 * between them and an ASN.1 sequence. getInstance parses a sequence through the private
 * constructor, and toASN1Primitive writes the fields back in the same order, so a parsed value
 * encodes to the same element layout.
 */
package com.spire.pdf.packages;

public class ExtensionSequence
        extends Asn1Base
{
    private IntegerValue identifier;
    private Asn1Identifier keyInfo;
    private ItemSequence2 extra;

    public ExtensionSequence(
            int                 identifier,
            Asn1Identifier keyInfo,
            ItemSequence2         extra)
    {
        // Wraps the raw int so that both public constructors store an IntegerValue.
        this(new IntegerValue(identifier), keyInfo, extra);
    }

    public ExtensionSequence(
            IntegerValue              identifier,
            Asn1Identifier keyInfo,
            ItemSequence2         extra)
    {
        this.identifier = identifier;
        this.keyInfo = keyInfo;
        this.extra = extra;
    }

    private ExtensionSequence(SequenceReader seq)
    {
        // Copies the value into a fresh IntegerValue rather than keeping the parsed element
        // object.
        this.identifier = new IntegerValue(IntegerValue.getInstance(seq.getObjectAt(0)).getValue());
        this.keyInfo = Asn1Identifier.fromObject(seq.getObjectAt(1));

        // The third element is optional: a two-element sequence leaves extra null, and elements
        // past index 2 are never read.
        if (seq.size() > 2)
        {
            this.extra = ItemSequence2.fromObject(seq.getObjectAt(2));
        }
    }

    public static ExtensionSequence getInstance(
            Object  obj)
    {
        // Returns an existing instance unchanged, null for null, and otherwise parses obj as a
        // sequence.
        if (obj instanceof ExtensionSequence)
        {
            return (ExtensionSequence)obj;
        }
        else if (obj != null)
        {
            return new ExtensionSequence(SequenceReader.getInstance(obj));
        }

        return null;
    }

    /**
     * Encodes identifier, keyInfo and, if present, extra as a sequence.
     */
    @Override
    public AsnObject toASN1Primitive()
    {
        ObjectList vec = new ObjectList();

        vec.add(identifier);
        vec.add(keyInfo);

        // Leaving out a null extra writes a two-element sequence, which the parser reads back with
        // extra still null.
        if (extra != null)
        {
            vec.add(extra);
        }

        return new CachedSequence(vec);
    }

    public IntegerValue getIdentifier()
    {
        return identifier;
    }

    public Asn1Identifier getKeyInfo()
    {
        return keyInfo;
    }

    public ItemSequence2 getExtra()
    {
        return extra;
    }

    /** The request's certificate template, as a certificate request message reads it. */
    public Asn1Identifier getContext()
    {
        // Returns the same object as getKeyInfo.
        return keyInfo;
    }

    /** The request's controls, as a certificate request message reads them. */
    public ItemSequence2 getFields()
    {
        return extra;
    }
}
