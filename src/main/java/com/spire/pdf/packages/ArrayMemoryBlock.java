package com.spire.pdf.packages;

import java.lang.reflect.Array;

/**
 * A pointer to a block of memory held as an array of primitives: the array, the
 * byte offset the pointer stands at in it, and the size of its elements, by which
 * the buffer accessors measure it.
 */
public class ArrayMemoryBlock extends LongValue3 {
    private final Object backing;
    private final int offset;

    public ArrayMemoryBlock(Object array, int offset, long address) {
        super(address);
        this.backing = array;
        this.offset = offset;
    }

    public Object getBacking() {
        return backing;
    }

    @Override
    public Object array() {
        return backing;
    }

    @Override
    public int offset() {
        return offset;
    }

    /** The number of bytes one element of the array takes. */
    public int getElementSize() {
        Class<?> type = backing.getClass().getComponentType();
        if (type == byte.class || type == boolean.class) {
            return 1;
        }
        if (type == short.class || type == char.class) {
            return 2;
        }
        if (type == long.class || type == double.class) {
            return 8;
        }
        return 4;
    }

    public int elementSize() {
        return getElementSize();
    }

    @Override
    public long byteLength() {
        return (long) Array.getLength(backing) * getElementSize();
    }
}
