package com.spire.pdf.packages;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/**
 * A native-sized pointer value: a 64-bit address, or (in a subclass) a block of memory held as
 * an array, which the buffer accessors read and write at an offset. An address inside a block
 * that wrap gave out points into it, as pointer arithmetic on a block's address does; any other
 * address has no array behind it.
 */
public class LongValue3 {

    /** The null pointer. */
    public static final LongValue3 ZERO = new LongValue3(0L);

    private final long value;

    protected LongValue3(long value) {
        this.value = value;
    }

    /** The blocks wrap has handed out, by their first address, so that an address inside one reaches it. */
    private static final TreeMap<Long, WeakReference<Object>> BLOCKS = new TreeMap<>();
    private static long nextAddress = 1L << 32;

    /** The address, as a pointer into the block that holds it when wrap handed one out there. */
    public static LongValue3 fromLong(long value) {
        if (value == 0L) {
            return ZERO;
        }
        synchronized (BLOCKS) {
            Map.Entry<Long, WeakReference<Object>> block = BLOCKS.floorEntry(value);
            Object array = block == null ? null : block.getValue().get();
            if (array != null) {
                ArrayMemoryBlock start = new ArrayMemoryBlock(array, 0, block.getKey());
                if (value - block.getKey() <= start.byteLength()) {
                    return new ArrayMemoryBlock(array, (int) (value - block.getKey()), value);
                }
            }
        }
        return new LongValue3(value);
    }

    /** A block of memory over the given array, starting at its first element, at an address of its own. */
    public static LongValue3 wrap(Object array) {
        synchronized (BLOCKS) {
            BLOCKS.values().removeIf(block -> block.get() == null);
            ArrayMemoryBlock block = new ArrayMemoryBlock(array, 0, nextAddress);
            BLOCKS.put(nextAddress, new WeakReference<>(array));
            nextAddress += block.byteLength() + 64;
            return block;
        }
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
