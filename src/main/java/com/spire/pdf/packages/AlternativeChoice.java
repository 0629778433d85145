/*
 * Holds an ASN.1 value in one of two forms: a choice carrying optionA or optionB under a single
 * tag, or a sequence of up to three tagged options numbered 0, 1 and 2. getInstance picks the
 * parsing path by input type, and every constructor records the form in tagMode. toAsn1Object then
 * writes back the form that tagMode names. On each tag it uses the same boolean flag that the
 * matching reader passes to getTagged: true for the choice form and false for the sequence form.
 */
package com.spire.pdf.packages;

public class AlternativeChoice extends Asn1Base {
    /**
     * TYPE_SEQUENCE and TYPE_CHOICE equal the tagMode values that select the sequence and choice
     * encodings in toAsn1Object.
     */
    public static final int TYPE_SEQUENCE = 1;
    public static final int TYPE_CHOICE = 0;

    /**
     * Choice form: tag 0 fills optionA and tag 1 fills optionB. Any other tag is rejected,
     * including 2, because optionC can only be read from the sequence form.
     */
    private AlternativeChoice(TaggedObject tagged) {
        switch (tagged.getTag()) {
            case 0:
                optionA = OptionAType.getTagged(tagged, true);
                break;
            case 1:
                optionB = ObjectSequence2.getTagged(tagged, true);
                break;
            default:
                throw new IllegalArgumentException(StringDecoderC6.decodeString(""));
        }
        tagMode = 0;
    }

    public AlternativeChoice(OptionAType option) {
        this(option, 1);
    }

    public AlternativeChoice(OptionAType option, int mode) {
        this.optionA = option;
        this.tagMode = mode;
    }

    public AlternativeChoice(ObjectSequence2 option) {
        this(option, 1);
    }

    public AlternativeChoice(ObjectSequence2 option, int mode) {
        optionB = option;
        tagMode = mode;
    }

    /**
     * tagMode keeps its default of 1 here, so a value holding only optionC is written as a
     * one-element sequence.
     */
    public AlternativeChoice(OptionCType option) {
        this.optionC = option;
    }

    /**
     * Sequence form: every element must be a tagged object, and a repeated tag overwrites the
     * option read earlier. An empty sequence leaves all three options null and still sets tagMode
     * to 1.
     */
    private AlternativeChoice(SequenceReader sequence) {
        // Four or more elements are refused before any element is read.
        if (sequence.size() > 3) {
            throw new IllegalArgumentException(ArrayUtils6.decodeString("") + sequence.size());
        }

        int index = 0;
        while (index != sequence.size()) {
            TaggedObject tagged = TaggedObject.getInstance(sequence.getObjectAt(index));
            switch (tagged.getTag()) {
                case 0:
                    optionA = OptionAType.getTagged(tagged, false);
                    break;
                case 1:
                    optionB = ObjectSequence2.getTagged(tagged, false);
                    break;
                case 2:
                    optionC = OptionCType.getTagged(tagged, false);
                    break;
                default:
                    throw new IllegalArgumentException(StringDecoderC6.decodeString(""));
            }
            ++index;
        }
        tagMode = 1;
    }

    /**
     * An existing instance is returned as is, and a tagged object is parsed as the choice form.
     * Any other non-null value is parsed as a sequence, and null gives null.
     */
    public static AlternativeChoice getInstance(
            Object value) {
        if (value instanceof AlternativeChoice) {
            return (AlternativeChoice) value;
        }

        if (value instanceof TaggedObject) {
            return new AlternativeChoice(TaggedObject.getInstance(value));
        }

        if (value != null) {
            return new AlternativeChoice(SequenceReader.getInstance(value));
        }

        return null;
    }

    public OptionAType getOptionA() {
        return optionA;
    }

    public OptionCType getOptionC() {
        return optionC;
    }

    @Override
    public AsnObject toAsn1Object() {
        // Absent options are skipped, so the sequence holds between zero and three elements,
        // always in tag order 0, 1, 2.
        if (tagMode == 1) {
            ObjectList list = new ObjectList();
            if (optionA != null) {
                list.add(new Asn1Wrapper(false, 0, optionA));
            }
            if (optionB != null) {
                list.add(new Asn1Wrapper(false, 1, optionB));
            }
            if (optionC != null) {
                list.add(new Asn1Wrapper(false, 2, optionC));
            }
            return new CachedSequence(list);
        }

        // In the choice form optionB wins when both are set. With neither set, optionA is wrapped
        // even though it is null.
        if (optionB != null) {
            return new Asn1Wrapper(true, 1, optionB);
        }

        return new Asn1Wrapper(true, 0, optionA);
    }

    public ObjectSequence2 getOptionB() {
        return optionB;
    }

    public int getTagMode() {
        return tagMode;
    }

    private int tagMode = 1;

    public OptionAType optionA;

    public ObjectSequence2 optionB;

    public OptionCType optionC;
}
