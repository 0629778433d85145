/*
 * Collects items in three lists and builds a TaggedSequence3 from them. The required items always
 * form the first CachedSequence. Each optional list, when not empty, follows it wrapped in an
 * Asn1Wrapper with tag 0 or 1. addRequiredPair keeps requiredItems and firstOptionalItems aligned
 * by index.
 */
package com.spire.pdf.packages;

public class TaggedSequenceBuilder {
    /**
     * Filled by addRequired and addRequiredPair; only pairs keep firstOptionalItems at the same
     * length.
     */
    private ObjectList requiredItems;
    private ObjectList firstOptionalItems;
    private ObjectList secondOptionalItems;

    public TaggedSequenceBuilder() {
        this.requiredItems = new ObjectList();
        this.firstOptionalItems = new ObjectList();
        this.secondOptionalItems = new ObjectList();
    }

    // Decodes a string masked with two alternating XOR keys.
    public static String unscramble(Object obj) {
        // Same backward walk as in SegmentedBlockCipher, with 7 on the last character and '5' on
        // the one before, alternately.
        String str = (String) obj;
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        while (length >= 0) {
            int charAt = str.charAt(length);
            int i = length - 1;
            cArr[length] = (char) (charAt ^ 7);
            if (i < 0) {
                break;
            }
            length = i - 1;
            cArr[i] = (char) (str.charAt(i) ^ '5');
        }
        return new String(cArr);
    }

    public TaggedSequence3 build() {
        // Order is fixed: required items, then the tag 0 part, then the tag 1 part; with only
        // addRequired calls the outer sequence has a single element.
        ObjectList objectList = new ObjectList();
        objectList.add(new CachedSequence(this.requiredItems));
        if (this.firstOptionalItems.size() != 0)
            objectList.add(new Asn1Wrapper(true, 0, new CachedSequence(this.firstOptionalItems)));
        if (this.secondOptionalItems.size() != 0)
            objectList.add(new Asn1Wrapper(true, 1, new CachedSequence(this.secondOptionalItems)));
        return TaggedSequence3.create(new CachedSequence(objectList));
    }

    public TaggedSequenceBuilder addRequired(RequestStatus requiredItem) {
        this.requiredItems.add(requiredItem);
        return this;
    }

    public TaggedSequenceBuilder addRequiredPair(RequestStatus controlInfo, PairedItem promiseInfo) {
        // Pairs are accepted only while both lists have the same size; for example, addRequired(a)
        // followed by addRequiredPair(b, p) meets sizes 1 and 0 and throws.
        if (this.requiredItems.size() != this.firstOptionalItems.size()) {
            throw new IllegalStateException(ErrorMessages3.unscramble(""));
        }
        this.requiredItems.add(controlInfo);
        this.firstOptionalItems.add(promiseInfo);
        return this;
    }

    public TaggedSequenceBuilder addOptional(OptionalItem item) {
        // Items here are unpaired and appear only in the tag 1 part.
        this.secondOptionalItems.add(item);
        return this;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
