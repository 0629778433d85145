/*
 * Encodes and decodes an ASN.1 sequence of up to six optional context-tagged fields: a
 * distribution point, a reasons value and four boolean flags. The public constructors build the
 * sequence from their arguments. getInstance and getTagged parse an existing sequence through the
 * private constructor. Either way the sequence is stored once, and toASN1Primitive returns it as
 * built or parsed. A boolean is written only when true, so on decoding an absent flag stays false
 * and an absent field stays null. toString renders the present fields as indented name and value
 * lines.
 */
package com.spire.pdf.packages;

public class IssuingDistributionPoint extends Asn1Base
{
    /**
     * The encoded form, kept so toASN1Primitive need not rebuild it from the fields.
     */
    private SequenceReader sequence;
    private TaggedObject2 distributionPoint;
    private boolean onlyContainsUserCerts;
    private boolean onlyContainsCaCerts;
    private boolean indirectCrl;
    private boolean onlyContainsAttributeCerts;
    private AccessFlags2 onlySomeReasons;

    public IssuingDistributionPoint(TaggedObject2 distributionPoint, boolean indirectCrl, boolean onlyContainsAttributeCerts)
    {
        // Convenience form: the user and CA flags are false and no reasons are given, so tags 1, 2
        // and 3 are left out.
        this(distributionPoint, false, false, null, indirectCrl, onlyContainsAttributeCerts);
    }

    public IssuingDistributionPoint(TaggedObject2 distributionPoint, boolean onlyContainsUserCerts, boolean onlyContainsCaCerts, AccessFlags2 onlySomeReasons, boolean indirectCrl, boolean onlyContainsAttributeCerts)
    {
        this.distributionPoint = distributionPoint;
        this.indirectCrl = indirectCrl;
        this.onlyContainsAttributeCerts = onlyContainsAttributeCerts;
        this.onlyContainsCaCerts = onlyContainsCaCerts;
        this.onlyContainsUserCerts = onlyContainsUserCerts;
        this.onlySomeReasons = onlySomeReasons;

        // Items are added in ascending tag order 0 to 5; a field that is null or false adds
        // nothing.
        ObjectList v = new ObjectList();
        if (distributionPoint != null)
        {
            // CHOICE item so explicitly tagged
            v.add(new Asn1Wrapper(true, 0, distributionPoint));
        }

        if (onlyContainsUserCerts)
        {
            // Tags 1 to 5 are implicit, so the wrapped value carries the context tag in place of
            // its own.
            v.add(new Asn1Wrapper(false, 1, DerBoolean.fromBoolean(true)));
        }

        if (onlyContainsCaCerts)
        {
            v.add(new Asn1Wrapper(false, 2, DerBoolean.fromBoolean(true)));
        }

        if (onlySomeReasons != null)
        {
            v.add(new Asn1Wrapper(false, 3, onlySomeReasons));
        }

        if (indirectCrl)
        {
            v.add(new Asn1Wrapper(false, 4, DerBoolean.fromBoolean(true)));
        }

        if (onlyContainsAttributeCerts)
        {
            v.add(new Asn1Wrapper(false, 5, DerBoolean.fromBoolean(true)));
        }

        sequence =  new CachedSequence(v);
    }

    private IssuingDistributionPoint(SequenceReader seq)
    {
        sequence = seq;

        // Each element must be context-tagged; its tag number chooses the field to fill.
        for (int i = 0; i != seq.size(); ++i)
        {
            TaggedObject o = TaggedObject.getInstance(seq.getObjectAt(i));
            switch (o.getTagNo())
            {
                case 0:
                    // CHOICE so explicit
                    distributionPoint = TaggedObject2.getTaggedInstance(o, true);
                    break;
                case 1:
                    // Implicit tagging is undone with the false flag, matching how the encoding
                    // constructor wrote these tags.
                    onlyContainsUserCerts = DerBoolean.getTaggedInstance(o, false).isTrue();
                    break;
                case 2:
                    onlyContainsCaCerts = DerBoolean.getTaggedInstance(o, false).isTrue();
                    break;
                case 3:
                    // The parsed reasons value is wrapped in a new AccessFlags2.
                    onlySomeReasons =  new AccessFlags2(AccessFlags2.getInstance(o, false));
                    break;
                case 4:
                    indirectCrl = DerBoolean.getTaggedInstance(o, false).isTrue();
                    break;
                case 5:
                    onlyContainsAttributeCerts = DerBoolean.getTaggedInstance(o, false).isTrue();
                    break;
                default:
                    // A tag outside 0 to 5 rejects the whole sequence.
                    throw new IllegalArgumentException(ArrayUtils8.decodeString(""));
            }
        }
    }

    /**
     * Return an IssuingDistributionPoint object from a tagged object.
     * @param obj the tagged object holding the object we want.
     * @param isExplicit true if the object is meant to be explicitly
     * tagged false otherwise.
     */
    public static IssuingDistributionPoint getTagged(TaggedObject obj, boolean isExplicit)
    {
        // The tagged object must hold a sequence, which is then parsed as above.
        return getInstance(SequenceReader.getTagged(obj, isExplicit));
    }

    private String boolText(boolean v)
    {
        // Maps a flag to one of two fixed strings; toString calls it only for flags that are true.
        return v ? "" : StringPool.decodeString("");
    }

    public static IssuingDistributionPoint getInstance(
            Object obj)
    {
        // An existing instance is returned as is; null yields null; anything else is read as a
        // sequence and parsed.
        if (obj instanceof IssuingDistributionPoint)
        {
            return (IssuingDistributionPoint)obj;
        }

        if (obj != null)
        {
            return new IssuingDistributionPoint(SequenceReader.getInstance(obj));
        }

        return null;
    }

    private void appendLine(StringBuffer buf, String nl, String name, String value)
    {
        // Each entry takes two lines: the name indented by four spaces, then the value indented by
        // eight.
        buf.append("    ");
        buf.append(name);
        buf.append("");
        buf.append(nl);
        buf.append("    ");
        buf.append("    ");
        buf.append(value);
        buf.append(nl);
    }
    public boolean getOnlyContainsUserCerts() {
        return onlyContainsUserCerts;
    }

    public AccessFlags2 getOnlySomeReasons() {
        return onlySomeReasons;
    }

    public TaggedObject2 getDistributionPoint() {
        return distributionPoint;
    }

    public boolean getOnlyContainsCaCerts() {
        return onlyContainsCaCerts;
    }

    @Override
    public AsnObject toASN1Primitive()
    {
        return sequence;
    }

    public boolean isIndirectCrl() {
        return indirectCrl;
    }

    @Override
    public String toString()
    {
        // nl, read from a system property, ends every line of the text.
        String nl = System.getProperty(StringPool.decodeString(""));
        StringBuffer buf = new StringBuffer();

        buf.append(ArrayUtils8.decodeString(""));
        buf.append(nl);
        // Only fields present in the structure are listed, with a header line before them and a
        // closing line after.
        if (distributionPoint != null)
        {
            appendLine(buf, nl, StringPool.decodeString(""), distributionPoint.toString());
        }
        if (onlyContainsUserCerts)
        {
            appendLine(buf, nl, ArrayUtils8.decodeString(""), boolText(onlyContainsUserCerts));
        }
        if (onlyContainsCaCerts)
        {
            appendLine(buf, nl, StringPool.decodeString(""), boolText(onlyContainsCaCerts));
        }
        if (onlySomeReasons != null)
        {
            appendLine(buf, nl, ArrayUtils8.decodeString(""), onlySomeReasons.toString());
        }
        if (onlyContainsAttributeCerts)
        {
            appendLine(buf, nl, StringPool.decodeString(""), boolText(onlyContainsAttributeCerts));
        }
        if (indirectCrl)
        {
            appendLine(buf, nl, ArrayUtils8.decodeString(""), boolText(indirectCrl));
        }
        buf.append("");
        buf.append(nl);

        return buf.toString();
    }

    public boolean getOnlyContainsAttributeCerts() {
        return onlyContainsAttributeCerts;
    }





}
