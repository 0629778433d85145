/*
 * Holds two texts that survive a round trip through a sequence: fromObject reads element 0 as the
 * first text and element 1 as the second, and toPrimitive writes them back in that same order.
 */
package com.spire.pdf.packages;

/**
 * The optional extension of a {@link VersionedItemSequence}: two texts, encoded as the sequence of the
 * two UTF-8 strings.
 */
public class ChainOptions extends Asn1Base {
    private final TextString first;
    private final TextString second;

    public ChainOptions(String first, String second) {
        this.first = new TextString(first);
        this.second = new TextString(second);
    }

    private ChainOptions(SequenceReader sequence) {
        this.first = TextString.fromObject(sequence.getObjectAt(0));
        this.second = TextString.fromObject(sequence.getObjectAt(1));
    }

    public static ChainOptions fromObject(Object obj) {
        if (obj instanceof ChainOptions) {
            return (ChainOptions) obj;
        }
        // Anything else that is not null is read as a sequence, and null gives null rather than an
        // exception.
        return obj != null ? new ChainOptions(SequenceReader.fromObject(obj)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        ObjectList items = new ObjectList();
        items.add(first);
        items.add(second);
        return new CachedSequence(items);
    }
}
