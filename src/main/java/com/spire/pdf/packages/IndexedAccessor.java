package com.spire.pdf.packages;

/**
 * Reads values at fixed positions of the underlying table
 */
public class IndexedAccessor extends AbstractSlot {
    private IndexedAccessor(AnnotationSettings values) {
        super(values);
    }

    public IndexedAccessor(AnnotationSettings a, ReservedStub stub) {
        this(a);
    }

    /**
     * Returns the value at position 3
     *
     * @return The value at position 3
     */
    public int getValue3() {
        return sequence.readSignedByte(3);
    }

    /**
     * Returns the value at position 4
     *
     * @return The value at position 4
     */
    public int getValue4() {
        return sequence.readUnsignedByte(4);
    }

    /**
     * Returns the value at position 2
     *
     * @return The value at position 2
     */
    public int getValue2() {
        return sequence.readSignedByte(2);
    }

    /**
     * Returns the value at position 1
     *
     * @return The value at position 1
     */
    public int getValue1() {
        return sequence.readUnsignedByte(1);
    }

    /**
     * Returns the value at position 0
     *
     * @return The value at position 0
     */
    public int getValue0() {
        return sequence.readUnsignedByte(0);
    }
}
