package com.spire.pdf.packages;

/**
 * A named pair whose value is an array token (ArrayNode is the content stream's array of
 * points, a class of its own).
 */
public class ArrayValueNode extends NamedPair {

    public ArrayValueNode(Token3 key, Token3 value) {
        super(key, Sequencer.DEFAULT, value);
    }
}
