package com.spire.pdf.packages;

/**
 * Free text of a status or header in a signature protocol message: a sequence of UTF-8 strings.
 */
public class StatusText extends Asn1Base {
    private final SequenceReader strings;

    public static StatusText getInstance(Object obj) {
        if (obj instanceof StatusText) {
            return (StatusText) obj;
        }
        if (obj != null) {
            return new StatusText(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public static StatusText getInstanceTagged(TaggedObject obj, boolean explicit) {
        return getInstance(SequenceReader.getInstanceTagged(obj, explicit));
    }

    private StatusText(SequenceReader strings) {
        this.strings = strings;
    }

    public int size() {
        return strings.size();
    }

    /** The string at the index. */
    public TextString getStringAt(int index) {
        return (TextString) strings.getObjectAt(index);
    }

    @Override
    public AsnObject toASN1Primitive() {
        return strings;
    }
}
