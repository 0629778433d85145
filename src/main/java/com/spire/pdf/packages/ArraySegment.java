/*
 * Keeps a bounds-checked view of a range within an array, stored as the array reference, a start
 * offset and a count. Equality and hashing go by those three values. Cloning copies them into a
 * fresh instance, so both views share one array.
 */
package com.spire.pdf.packages;

public class ArraySegment<T> extends CloneableBase<ArraySegment> {

    private T[] array;
    private int offset;
    private int count;

    /**
     * Leaves array null and offset and count zero; Clone builds on this and then fills the fields
     * through CloneTo.
     */
    public ArraySegment() {
    }

    public ArraySegment(T[] array) {
        if (array == null) {
            throw new NullValueException(CertificateUtil.decodeString(""));
        }

        this.array = array;
        this.offset = 0;
        // The segment spans the whole array, so offset is 0 and count is the array's length.
        this.count = ArrayBase2.asVector(array).getLength();
    }

    public ArraySegment(T[] array, int offset, int count) {
        if (array == null) {
            throw new NullValueException(ScheduleFuture.decodeString(""));
        }

        if (offset < 0) {
            throw new CalendarException(CertificateUtil.decodeString(""),
                    ScheduleFuture.decodeString(""));
        }
        if (count < 0) {
            throw new CalendarException(CertificateUtil.decodeString(""),
                    ScheduleFuture.decodeString(""));
        }
        // Rejects ranges that run past the end: for length 10 and offset 4, a count of 7 fails
        // because 10 - 4 = 6, while a count of 6 passes.
        if (ArrayBase2.asVector(array).getLength() - offset < count) {
            throw new ArgumentException(CertificateUtil.decodeString(""));
        }

        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    /**
     * Compares the array by reference, not by contents, so two segments over equal but separate
     * arrays are not the same range.
     */
    public boolean sameRange(ArraySegment<T> other) {
        return other.array == this.array
                && other.offset == this.offset
                && other.count == this.count;
    }

    @Override
    public void CloneTo(ArraySegment rc) {
        // Copies the reference only, so the clone views the same array as this segment.
        rc.array = this.array;
        rc.offset = this.offset;
        rc.count = this.count;
    }

    public static <T> boolean equalsCopy(ArraySegment<T> lVal, ArraySegment<T> rVal) {
        // The clone holds the same three values as rVal, so the result matches equalsDirect.
        return lVal.sameRange(rVal.Clone());
    }

    public static boolean equalsDirect(ArraySegment lVal, ArraySegment rVal) {
        return lVal.sameRange(rVal);
    }

    public int getCount() {
        return count;
    }

    @Override
    public ArraySegment Clone() {
        ArraySegment rc = new ArraySegment();
        this.CloneTo(rc);
        return rc;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object o) {
        return (TypeUtil.isInstanceOf(o, ArraySegment.class) && sameRange((ArraySegment) o));
    }

    @Override
    public int hashCode() {
        // Mixes the array's hash with offset and count by XOR; an offset of 2 and a count of 2
        // cancel each other out to 0.
        return ArrayBase2.asVector(array).hashCode() ^ offset ^ count;
    }

    public int getOffset() {
        return offset;
    }

    public T[] getArray() {
        return array;
    }

    public static <T> boolean notEquals(ArraySegment<T> obj1, ArraySegment<T> obj2) {
        return !equalsCopy(obj1, obj2);
    }
}
