package com.spire.pdf.packages;

/**
 * A curve tag of a colour profile: a function that maps a value in [0, 1] to a value in [0, 1],
 * read from the profile's data, with its inverse found from it. The tag's signature and the
 * length of its data are kept as read.
 */
public abstract class EasingFunction extends Visitable2 {
    /** The type signature that the tag's data starts with. */
    public int signature;
    /** The length of the tag's data. */
    public long dataLength;

    /** Reads the curve from the tag's data. */
    public abstract void load(DataReader dataReader);

    @Override
    public void accept(DataReader reader) {
        load(reader);
    }

    /** The value of the curve at x. */
    public abstract float evaluate(float x);

    /** Whether the curve is the identity. */
    public abstract boolean isLinear();

    /** Makes the curve ready to be evaluated and inverted. */
    public abstract void reset2();

    /** The x at which the curve comes to y. */
    public abstract float findParameter(float y);
}
