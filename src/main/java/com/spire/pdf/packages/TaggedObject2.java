/*
 * Wraps an ASN.1 element under a tag number, where tag 0 carries a sequence and any other tag a
 * set. Instances come from a tag and element, from a sequence under tag 0, or through getInstance
 * from a parsed TaggedObject; toPrimitive re-encodes the tag and element through Asn1Wrapper, and
 * toString prints a header followed by an indented tag label and value.
 */
package com.spire.pdf.packages;

public class TaggedObject2 extends Asn1Base implements Asn1Convertible {
    public static final int EXPLICIT = 1;
    public static final int IMPLICIT = 0;
    public int tagNo;
    public Asn1Encodable obj;

    public TaggedObject2(int tag, Asn1Encodable obj) {
        this.tagNo = tag;
        this.obj = obj;
    }

    public TaggedObject2(TaggedObject tagged) {
        this.tagNo = tagged.getTag();
        // Tag 0 is read back as an ObjectSequence2 and any other tag as an Asn1Set, both with
        // false as the flag argument.
        if (this.tagNo == 0) {
            this.obj = ObjectSequence2.getTagged(tagged, false);
        } else {
            this.obj = Asn1Set.getTagged(tagged, false);
        }
    }

    public TaggedObject2(ObjectSequence2 seq) {
        // Tag 0 is the one the TaggedObject constructor reads back as a sequence.
        this(0, seq);
    }

    public static TaggedObject2 getTaggedInstance(TaggedObject obj, boolean explicit) {
        return getInstance(TaggedObject.getTagged(obj, true));
    }

    public static TaggedObject2 getInstance(Object obj) {
        // null comes back as null and an existing instance as itself; any other type throws with
        // its class name in the message.
        if (obj == null || (obj instanceof TaggedObject2)) {
            return (TaggedObject2) obj;
        }
        if (obj instanceof TaggedObject) {
            return new TaggedObject2((TaggedObject) obj);
        }
        throw new IllegalArgumentException(new StringBuilder().insert(0, CurveMessages.decodeText("")).append(obj.getClass().getName()).toString());
    }

    private void appendIndented(StringBuffer sb, String separator, String tag, String value) {
        // Lays out one entry: four spaces and the tag label on one line, then eight spaces and the
        // value on the next, each ended by separator.
        sb.append("    ");
        sb.append(tag);
        sb.append("");
        sb.append(separator);
        sb.append("    ");
        sb.append("    ");
        sb.append(value);
        sb.append(separator);
    }

    @Override
    public AsnObject toPrimitive() {
        return new Asn1Wrapper(false, this.tagNo, this.obj);
    }

    public Asn1Encodable getObject() {
        return this.obj;
    }

    @Override
    public String toString() {
        String sep = System.getProperty(ColorPair.decodeText(""));
        StringBuffer buf = new StringBuffer();
        buf.append(CurveMessages.decodeText(""));
        // sep ends every line and is also passed to appendIndented so the nested lines use the
        // same separator.
        buf.append(sep);
        // The label chosen follows the same tag 0 split as the constructor.
        if (this.tagNo == 0) {
            appendIndented(buf, sep, ColorPair.decodeText(""), this.obj.toString());
        } else {
            appendIndented(buf, sep, CurveMessages.decodeText(""), this.obj.toString());
        }
        buf.append("");
        buf.append(sep);
        return buf.toString();
    }

    public int getTagNo() {
        return this.tagNo;
    }
}
