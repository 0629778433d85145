package com.spire.pdf.packages;

/**
 * The value of a {@link ShapeSequenceBuilder} style property: the token it is written as. The
 * default value stands for a property that is not written.
 */
public class ShapeSegment extends Content {

    public ShapeSegment(Token3 token) {
        super(token);
    }

    public static ShapeSegment defaultValue() {
        return new ShapeSegment(Token3.defaultToken());
    }
}
