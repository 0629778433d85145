/*
 * Pairs an integer kind with an ASN.1 value that has been converted to the element class that kind
 * selects. Instances come either from a TaggedObject through fromObject, where the tag becomes the
 * kind, or from an explicit kind and value. toPrimitive wraps the converted value together with
 * the kind in an Asn1Wrapper for encoding. Kinds 0 to 26 are accepted; any other kind makes
 * construction throw IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class PdfTypeHolder extends Asn1Base implements Asn1Convertible
{
    private int kind;
    private Asn1Encodable delegate;

    /**
     * Takes the kind from the tag and converts the tagged object's inner object, not the tagged
     * object itself.
     */
    private PdfTypeHolder(TaggedObject taggedObject)
    {
        this.kind = taggedObject.getTag();
        this.delegate = convert(this.kind, taggedObject.getObject());
    }

    /**
     * The value is converted right away, so an unsupported kind fails here rather than later
     * during encoding.
     */
    public PdfTypeHolder(int kind, Asn1Encodable value)
    {
        this.kind = kind;
        this.delegate = convert(kind, value);
    }

    // Wraps the value in the element type that belongs to the given kind.
    private static Asn1Encodable convert(int kind, Asn1Encodable value)
    {
        Asn1Base result;

        // Several kinds share a target: ItemSequence serves kinds 0, 2, 7, 9 and 13, and
        // Type1Element serves 1, 3, 8 and 14. Each remaining kind maps to its own class. For
        // example, kind 9 with any value goes through ItemSequence.getInstance.
        switch (kind)
        {
            case TYPE_0: // '\0'
                result = ItemSequence.getInstance(value);
                break;

            case TYPE_3: // '\003'
                result = Type1Element.getInstance(value);
                break;

            case TYPE_1: // '\001'
                result = Type1Element.getInstance(value);
                break;

            case TYPE_2: // '\002'
                result = ItemSequence.getInstance(value);
                break;

            case TYPE_7: // '\007'
                result = ItemSequence.getInstance(value);
                break;

            case TYPE_8: // '\b'
                result = Type1Element.getInstance(value);
                break;

            case TYPE_11: // '\013'
                result = Type11Element.getInstance(value);
                break;

            case TYPE_10: // '\n'
                result = Type10Element.getInstance(value);
                break;

            case TYPE_15: // '\017'
                result = Type15Element.getInstance(value);
                break;

            case TYPE_9: // '\t'
                result = ItemSequence.getInstance(value);
                break;

            case TYPE_13: // '\r'
                result = ItemSequence.getInstance(value);
                break;

            case TYPE_14: // '\016'
                result = Type1Element.getInstance(value);
                break;

            case TYPE_12: // '\f'
                result = TaggedSequence3.getInstance(value);
                break;

            case TYPE_5: // '\005'
                result = RecordSequence.getInstance(value);
                break;

            case TYPE_4: // '\004'
                result = TripleSequence.getInstance(value);
                break;

            case TYPE_6: // '\006'
                result = Type6Element.getInstance(value);
                break;

            case TYPE_17: // '\021'
                result = SignerInfoHolder.getInstance(value);
                break;

            case TYPE_16: // '\020'
                result = Type16Element.getInstance(value);
                break;

            case TYPE_18: // '\022'
                // Kinds 18 and 22 convert through fromObject instead of getInstance.
                result = EntrySequence.fromObject(value);
                break;

            case TYPE_20: // '\024'
                result = Type20Element.getInstance(value);
                break;

            case TYPE_21: // '\025'
                result = Type21Element.getInstance(value);
                break;

            case TYPE_19: // '\023'
                result = Type19Element.getInstance(value);
                break;

            case TYPE_23: // '\027'
                result = CrlDistributionPoint2.getInstance(value);
                break;

            case TYPE_22: // '\026'
                result = Type22Element.fromObject(value);
                break;

            case TYPE_24: // '\030'
                result = PageTree.getInstance(value);
                break;

            case TYPE_25: // '\031'
                result = Type25Element.getInstance(value);
                break;

            case TYPE_26: // '\032'
                result = Type26Element.getInstance(value);
                break;

            default:
                // Reached for any kind outside 0 to 26. The message ends with the rejected kind
                // number.
                throw new IllegalArgumentException((new StringBuilder()).insert(0, TextTable.decode("")).append(kind).toString());
        }

        return result;
    }

    /**
     * Returns null for null and the same instance for an existing holder, so repeated calls never
     * rewrap. A TaggedObject goes through the private constructor.
     */
    public static PdfTypeHolder fromObject(Object obj)
    {
        if (obj == null || obj instanceof PdfTypeHolder)
        {
            return (PdfTypeHolder)obj;
        }

        if (obj instanceof TaggedObject)
        {
            return new PdfTypeHolder((TaggedObject)obj);
        }

        // Any other type is rejected, and its class name is appended to the message.
        throw new IllegalArgumentException((new StringBuilder()).insert(0, MessageDecoder.decode("")).append(obj.getClass().getName()).toString());
    }

    /**
     * Returns the converted element, not the raw value that was passed in.
     */
    public Asn1Encodable getDelegate()
    {
        return delegate;
    }

    @Override
    public AsnObject toPrimitive()
    {
        return (new Asn1Wrapper(true, kind, delegate));
    }

    public int getKind()
    {
        return kind;
    }

    /**
     * Kind numbers used by the switch in convert. They are listed out of order but cover 0 through
     * 26 without gaps.
     */
    public static final int TYPE_18 = 18;
    public static final int TYPE_24 = 24;
    public static final int TYPE_1 = 1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_3 = 3;
    public static final int TYPE_7 = 7;
    public static final int TYPE_10 = 10;
    public static final int TYPE_16 = 16;
    public static final int TYPE_13 = 13;
    public static final int TYPE_4 = 4;
    public static final int TYPE_8 = 8;
    public static final int TYPE_15 = 15;
    public static final int TYPE_9 = 9;
    public static final int TYPE_12 = 12;
    public static final int TYPE_25 = 25;
    public static final int TYPE_17 = 17;
    public static final int TYPE_14 = 14;
    public static final int TYPE_21 = 21;
    public static final int TYPE_5 = 5;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_20 = 20;
    public static final int TYPE_19 = 19;
    public static final int TYPE_11 = 11;
    public static final int TYPE_26 = 26;
    public static final int TYPE_6 = 6;
    public static final int TYPE_2 = 2;
}
