package com.spire.pdf.packages;

/**
 * The value of an {@link ObjectSequence} style property: the token it is written as. The empty
 * value stands for a property that is not written.
 */
public class SequenceValue extends Content {

    public SequenceValue(Token3 token) {
        super(token);
    }

    public static SequenceValue empty() {
        return new SequenceValue(Token3.empty());
    }
}
