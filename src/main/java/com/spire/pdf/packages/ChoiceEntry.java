package com.spire.pdf.packages;

/**
 * One entry of an {@link AlgorithmSequence}: a CHOICE that holds a tagged name or an extension
 * ({@link TaggedChoice2}) and is encoded as the form it holds.
 */
public class ChoiceEntry extends Asn1Base {
    private final TaggedChoice2 choice;

    public ChoiceEntry(TaggedChoice2 choice) {
        this.choice = choice;
    }

    public static ChoiceEntry getInstance(Object source) {
        if (source instanceof ChoiceEntry) {
            return (ChoiceEntry) source;
        }
        return source != null ? new ChoiceEntry(TaggedChoice2.fromObject(source)) : null;
    }

    @Override
    public AsnObject toPrimitive() {
        return choice.toPrimitive();
    }
}
