package com.spire.pdf.packages;

import java.util.function.IntFunction;

/**
 * A buffer of rows held whole in memory, as a decoder's or writer's working
 * storage: a number of rows of a given length, each made by the row factory
 * when the buffer is set up, handed out a band of rows at a time.
 *
 * @param <T> the element of a row
 */
public class BlockBuffer3<T> {
    private final int rowLength;
    private final int rowCount;
    private final IntFunction<T[]> rowFactory;
    private T[][] rows;

    public BlockBuffer3(int rowLength, int rowCount, IntFunction<T[]> rowFactory) {
        this.rowLength = rowLength;
        this.rowCount = rowCount;
        this.rowFactory = rowFactory;
    }

    /** Makes the rows, once, for the image the buffer works on. */
    @SuppressWarnings("unchecked")
    public void initialize(Object image) {
        if (rows == null) {
            T[] first = rowFactory.apply(rowLength);
            rows = (T[][]) java.lang.reflect.Array.newInstance(first.getClass(), rowCount);
            rows[0] = first;
            for (int i = 1; i < rowCount; i++) {
                rows[i] = rowFactory.apply(rowLength);
            }
        }
    }

    /** The band of {@code count} rows from {@code start}. */
    public T[][] getRows(int start, int count) {
        initialize(null);
        if (start < 0 || count < 0 || start + count > rowCount) {
            throw new IndexOutOfBoundsException("rows " + start + " to " + (start + count) + " of " + rowCount);
        }
        return java.util.Arrays.copyOfRange(rows, start, start + count);
    }

    public T[][] accessRows(int start, int count) {
        return getRows(start, count);
    }
}
