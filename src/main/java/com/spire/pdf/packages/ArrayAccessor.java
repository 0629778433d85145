package com.spire.pdf.packages;

import java.lang.reflect.Array;

/**
 * Reads, writes and measures the elements of one kind of Java array, whatever its static
 * type. Subclasses give each of the three jobs under one of the names below; each name hands
 * on to the next, round to the first, so that a call under any name reaches the one that the
 * subclass gives. A subclass gives at least one name of each job.
 */
public abstract class ArrayAccessor {
    private static final ArrayAccessor OBJECT_ARRAYS = new ReflectiveAccessor();
    private static final ArrayAccessor CHARS = new CharArrayAccessor(new EmptyMarker7());
    private static final ArrayAccessor SHORTS = new ShortArrayAccessor(new ArrayAccessors());
    private static final ArrayAccessor INTS = new IntArrayAccessor(new EmptyMarker7());

    /** The accessor for arrays of objects, nested arrays among them. */
    public static ArrayAccessor instance() {
        return OBJECT_ARRAYS;
    }

    /** The same as {@link #instance()}. */
    public static ArrayAccessor createAccessor() {
        return OBJECT_ARRAYS;
    }

    /** The same as {@link #instance()}. */
    public static ArrayAccessor ofObjectArrays() {
        return OBJECT_ARRAYS;
    }

    /** The accessor for arrays whose elements are of {@code componentClass}. */
    public static ArrayAccessor ofClass(Class componentClass) {
        if (componentClass == char.class) {
            return CHARS;
        }
        if (componentClass == short.class) {
            return SHORTS;
        }
        if (componentClass == int.class) {
            return INTS;
        }
        return OBJECT_ARRAYS;
    }

    /** The same as {@link #ofClass(Class)}. */
    public static ArrayAccessor forComponentClass(Class componentClass) {
        return ofClass(componentClass);
    }

    public Object getElement(Object array, int index) {
        return getValue(array, index);
    }

    public Object getValue(Object array, int index) {
        return getAt(array, index);
    }

    public Object getAt(Object array, int index) {
        return getElement(array, index);
    }

    public void setElement(Object array, int index, Object value) {
        setValue(array, index, value);
    }

    public void setValue(Object array, int index, Object value) {
        setAt(array, index, value);
    }

    public void setAt(Object array, int index, Object value) {
        setElement(array, index, value);
    }

    public int getLength(Object array) {
        return countOf(array);
    }

    public int countOf(Object array) {
        return getLength(array);
    }

    /** Any array, through java.lang.reflect.Array. */
    private static final class ReflectiveAccessor extends ArrayAccessor {
        @Override
        public Object getElement(Object array, int index) {
            return Array.get(array, index);
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            Array.set(array, index, value);
        }

        @Override
        public int getLength(Object array) {
            return Array.getLength(array);
        }
    }
}
