package com.spire.pdf.packages;

/**
 * A pair of addresses set together as one option value, such as a group and the interface it
 * is joined on.
 */
public class ByteKeyHolder {
    public final IpAddress2 first;
    public final IpAddress2 second;

    /** The first address alone, with no second one. */
    public ByteKeyHolder(IpAddress2 first) {
        this(first, null);
    }

    public ByteKeyHolder(IpAddress2 first, IpAddress2 second) {
        this.first = first;
        this.second = second;
    }

    /** Hidden strings stay hidden: the argument is returned as it is. */
    public static String decode(String value) {
        return value;
    }
}
