/*
 * Declares paired accessors for an input state, an output state and a default state, plus getting
 * and setting a value keyed by an InputSource.
 */
package com.spire.pdf.packages;

public interface PropertyHolder {
    void setInputState(StringDecoder13 state);

    void setOutputState(TaggedValue4 state);

    Object getValue(InputSource inputSource);

    ChainNode3 getDefaultState();

    TaggedValue4 getOutputState();

    StringDecoder13 getInputState();

    void setDefaultState(ChainNode3 state);

    void setValue(InputSource inputSource, Object value);
}
