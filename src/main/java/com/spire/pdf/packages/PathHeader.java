package com.spire.pdf.packages;

/**
 * The point flags of an EMF+ path object: whether its points are relative to each other, whether
 * they are 16-bit integer pairs rather than floats, and whether its point types are run-length
 * encoded (which the path reader does not read: such a path is empty to it).
 */
public class PathHeader {
    private static final int RELATIVE = 0x0800;
    private static final int RUN_LENGTH_TYPES = 0x1000;
    private static final int INTEGER_POINTS = 0x4000;

    private int flags;

    /** Reads the flags. */
    public void read(StreamReader4 reader) {
        this.flags = reader.readInt();
    }

    public boolean isRelative() {
        return (this.flags & RELATIVE) != 0;
    }

    public boolean isPointPair() {
        return (this.flags & INTEGER_POINTS) != 0;
    }

    /** Whether the point types are run-length encoded, which leaves the path without points read. */
    public boolean isEmpty() {
        return (this.flags & RUN_LENGTH_TYPES) != 0;
    }
}
