/*
 * Reads and writes a sequence of tagged parts: an optional label, an optional text, and under tag
 * 3 either a GeneralName or an OptionAType. Each public constructor fills only one side of that
 * choice.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

import java.util.Enumeration;

/**
 * <pre>
 *     NamedPoint ::= SEQUENCE {
 *          label  [1]  LabelString OPTIONAL,
 *          text [2]  TextString OPTIONAL,
 *          choice   [3]
 *              CHOICE {
 *              point GeneralName,   -- the third person signed for
 *              option OptionAType
 *          }
 *     }
 * </pre>
 *
 */
public class NamedPoint
    extends Asn1Base
{

    private String label;
    private TextString text;
    private GeneralName point;
    private OptionAType optionAType;

    private NamedPoint(SequenceReader seq)
    {
        // Only one to three elements are accepted, and the actual size is appended to the
        // exception message. Every element must be a tagged object. A repeated tag overwrites the
        // value read earlier.
        if (seq.size() < 1 || seq.size() > 3)
            throw new IllegalArgumentException(CollectionsUtil.decodeString("")
                    + seq.size());
        Enumeration e = seq.getObjects();
        while (e.hasMoreElements())
        {
            TaggedObject o = TaggedObject.getInstance(e.nextElement());

            switch (o.getTag())
            {
                case 1:
                    label = DerOctetString.fromTagged(o, true).getString();
                    break;
                case 2:
                    text = TextString.fromTagged(o, true);
                    break;
                // A tagged inner object is read as a GeneralName; anything else is read as an
                // OptionAType.
                case 3:
                    AsnObject obj = o.getObject();
                    if (obj instanceof TaggedObject)
                    {
                        point = GeneralName.getInstance(obj);
                    }
                    else
                    {
                        optionAType = OptionAType.getInstance(obj);
                    }
                    break;
                // Tags outside 1 to 3 are rejected, with the tag number appended to the message.
                default:
                    throw new IllegalArgumentException(Vector3D2.decodeXor("")
                            + o.getTag());
            }
        }
    }

    public NamedPoint(String label, TextString text, OptionAType code)
    {
        this.label = label;
        this.text = text;
        this.point = null;
        this.optionAType = code;
    }

    public NamedPoint(String label, TextString text, GeneralName point)
    {
        this.label = label;
        this.text = text;
        this.point = point;
        this.optionAType = null;
    }

    /**
     * Null and existing instances are returned unchanged, and only a SequenceReader is parsed. Any
     * other type fails, with its class name appended to the message.
     */
    public static NamedPoint getInstance(
            Object obj)
    {
        if (obj == null || obj instanceof NamedPoint)
        {
            return (NamedPoint)obj;
        }

        if (obj instanceof SequenceReader)
        {
            return new NamedPoint((SequenceReader)obj);
        }

        throw new IllegalArgumentException(Vector3D2.decodeXor("")
                + obj.getClass().getName());
    }

    public TextString getText()
    {
        return text;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        // Entries are written in tag order 1, 2, 3, using the same true flag that parsing passes
        // to fromTagged. A missing label or text is left out, but a tag 3 entry is always written:
        // it holds point when point is set and the option otherwise.
        ObjectList v = new ObjectList();

        if (label != null)
        {
            v.add(new Asn1Wrapper(true, 1, new DerOctetString(label, true)));
        }

        if (text != null)
        {
            v.add(new Asn1Wrapper(true, 2, text));
        }

        if (point != null)
        {
            v.add(new Asn1Wrapper(true, 3, point));
        }
        else
        {
            v.add(new Asn1Wrapper(true, 3, optionAType));
        }

        return new CachedSequence(v);
    }

    public GeneralName getPoint()
    {
        return point;
    }

    public String getLabel()
    {
        return label;
    }

    public OptionAType getOptionType()
    {
        return optionAType;
    }
}
