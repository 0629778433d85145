package com.spire.pdf.packages;

/**
 * Where a serialized object goes to or comes from: the states of the stream's
 * ends as bits (1 another process, 2 another machine, 4 a file, 8 persisted
 * storage, 16 remoting, 32 other, 64 a clone, 128 another domain), and an object
 * the caller hands along. It is a value: {@link #Clone} copies it.
 */
@Marker
public class TaggedValue4 {
    private final int state;
    private final Object additional;

    public TaggedValue4(int state) {
        this(state, null);
    }

    public TaggedValue4(int state, Object additional) {
        this.state = state;
        this.additional = additional;
    }

    public TaggedValue4 Clone() {
        return new TaggedValue4(this.state, this.additional);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TaggedValue4)) {
            return false;
        }
        TaggedValue4 other = (TaggedValue4) obj;
        return other.state == this.state && (other.additional == null ? this.additional == null
                : other.additional.equals(this.additional));
    }

    @Override
    public int hashCode() {
        return this.state;
    }
}
