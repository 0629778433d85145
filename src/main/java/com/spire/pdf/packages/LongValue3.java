package com.spire.pdf.packages;

/**
 * A native-sized pointer value: a 64-bit address, or (in a subclass) a block of memory held as
 * an array, which the buffer accessors read and write at an offset. A plain address has no
 * array behind it.
 */
public class LongValue3 {

    /** The null pointer. */
    public static final LongValue3 ZERO = new LongValue3(0L);

    private final long value;

    protected LongValue3(long value) {
        this.value = value;
    }

    public static LongValue3 fromLong(long value) {
        return value == 0L ? ZERO : new LongValue3(value);
    }

    /** A block of memory over the given array, starting at its first element. */
    public static LongValue3 wrap(Object array) {
        return new ArrayMemoryBlock(array, 0, 0);
    }

    /** The high 32 bits of the address. */
    public int getHigh() {
        return (int) (value >>> 32);
    }

    /** The low 32 bits of the address, as an unsigned number. */
    public long getLow() {
        return value & 0xFFFFFFFFL;
    }

    /** The array behind the pointer. */
    public Object array() {
        return null;
    }

    /** The byte offset the pointer stands at in its array. */
    public int offset() {
        return 0;
    }

    /** The number of bytes the pointer reaches. */
    public long byteLength() {
        return 0L;
    }

    /** Lets go of the memory behind the pointer. */
    public void release() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        LongValue3 other = (LongValue3) obj;
        return value == other.value && array() == other.array() && offset() == other.offset();
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32)) ^ System.identityHashCode(array()) ^ offset();
    }
}
