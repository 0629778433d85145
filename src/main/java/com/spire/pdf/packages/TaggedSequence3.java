package com.spire.pdf.packages;

/**
 * A revocation reply as {@link TaggedSequenceBuilder} builds it: a sequence of the statuses, with
 * an optional [0] sequence of the certificate identifiers and an optional [1] sequence of the
 * revocation lists. It keeps the sequence it was read from or built as.
 */
public class TaggedSequence3 extends Asn1Base {
    private final SequenceReader content;

    private TaggedSequence3(SequenceReader content) {
        this.content = content;
    }

    public static TaggedSequence3 create(SequenceReader content) {
        return new TaggedSequence3(content);
    }

    public static TaggedSequence3 getInstance(Object obj) {
        if (obj == null || obj instanceof TaggedSequence3) {
            return (TaggedSequence3) obj;
        }
        return new TaggedSequence3(SequenceReader.getInstance(obj));
    }

    @Override
    public AsnObject toPrimitive() {
        return this.content;
    }
}
