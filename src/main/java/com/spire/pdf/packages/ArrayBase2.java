package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Comparer;
import com.spire.ms.System.Collections.Generic.EqualityComparer;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;
import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;

import java.lang.reflect.Array;
import java.util.Comparator;

/**
 * Declared abstract: subclasses supply the raw array, its accessor, shape and enumerator, and a
 * writable subclass must also override setRaw. As a list it is fixed in size, so add, insert and
 * remove operations throw.
 */
@Marker
public abstract class ArrayBase2
        implements
            DeepCloneable,
            ICollection,
            IList,
            IEnumerable {
    /**
     * Returns the wrapped Java array itself; getRawArray, the System.arraycopy path and the
     * Object[] sorting and reversing paths all operate on this object directly.
     */
    public abstract Object getArray();

    /**
     * Accessor for the innermost array level; getItemAt and the last step of getItemMulti and
     * setItemMultiChecked read and write through it, while outer levels of a nested array use the
     * generic ArrayAccessor.instance().
     */
    public abstract ArrayAccessor getAccessor();

    /**
     * Shape of the wrapped array; the element count, rank, per-dimension upper bounds and
     * component class used throughout this class are all read from it through ArrayShape.
     */
    public abstract ArrayShape getType();

    /**
     * Enumerates count elements starting at zero-based position start; fillDefaults, clearRange
     * and createFilled write into the array through its setCurrent.
     */
    public abstract MutableEnumerator getEnumerator(int start, int count);

    private ArrayBase2() {
    }

    public ArrayBase2(ProgressForwarder forwarder) {
        this();
    }

    /**
     * Raw write at a zero-based position, with no bounds or rank checks. The base version always
     * throws, and setItemAt, set_Item, swapElements and copyElements0 all end here, so a subclass
     * must override it to make the array writable.
     */
    public void setRaw(Object item, int index) {
        throw new InvalidStateException(StringDecoder.decode(""));
    }

    /**
     * Narrows the shape's long element count to int; getTotalLength returns the same count without
     * narrowing, so only that form stays exact above Integer.MAX_VALUE.
     */
    public int getLength() {
        return (int) ArrayShape.getElementCount(getType());
    }

    public long getTotalLength() {
        return ArrayShape.getElementCount(getType());
    }

    /**
     * Lower bounds are always zero here; the checks only reject a dimension below zero or at or
     * past the rank, for example dim 2 on a rank-2 array.
     */
    public int getLowerBound(int dim) {
        if (dim < 0)
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        if (dim >= getRank())
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        return 0;
    }

    /**
     * The shape's dimensions array stores each dimension's upper bound rather than its length,
     * which is why getDimLength adds one to the same entry.
     */
    public int getUpperBound(int dim) {
        if (dim < 0)
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        if (dim >= getRank())
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        return ArrayShape.getDimensions(getType())[dim];
    }

    public int getRank() {
        return ArrayShape.getRank(getType());
    }

    /**
     * Length of one dimension, derived from the stored upper bound: an upper bound of 4 gives a
     * length of 5. The dim checks match those of getLowerBound and getUpperBound.
     */
    public int getDimLength(int dim) {
        if (dim < 0)
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        if (dim >= getRank())
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        return ArrayShape.getDimensions(getType())[dim] + 1;
    }

    /**
     * Wraps an existing array of the given rank with allowNull false; a null array yields null
     * rather than an exception.
     */
    public static ArrayBase2 wrapArrayFlat(Object array, int rank) {
        return wrapArray(array, rank, false);
    }

    /**
     * Null-checked access to the wrapped array, used by the static helpers wherever they need the
     * raw Java object, for example for System.arraycopy or the Object[] paths.
     */
    public static Object getRawArray(ArrayBase2 abase) {
        if (abase == null)
            throw new NullValueException(StringDecoder.decode(""));
        return abase.getArray();
    }

    public static ArrayBase2 wrapArrayOf(Object rawArray, int rank,
            boolean allowNull) {
        return wrapArray(rawArray, rank, allowNull);
    }

    /**
     * Chooses the wrapper by rank: rank 1 becomes a VectorWrapper and any higher rank a
     * RadixIndexSpace, each given the allowNull flag and a null final argument.
     */
    private static AbstractObjectWrapper wrapArray(Object array,
            int rank, boolean allowNull) {
        // A null array passes through as null, so callers such as asList test the result for null
        // instead of catching an exception.
        if (array == null)
            return null;
        // Checked after the null test, so a null array with rank 0 still returns null.
        if (rank < 1)
            throw new ArgumentException(StringDecoder.decode(""), HandlerFactory2.unscramble(""));
        switch (rank) {
            case 1 :
                return new VectorWrapper(array, allowNull, null);
            default :
                return new RadixIndexSpace(array, rank, allowNull, null);
        }
    }

    /**
     * Treats any array as rank 1; this is how the helpers taking T[] or primitive arrays get a
     * wrapper for bounds and length queries.
     */
    public static ArrayBase2 asVector(Object array) {
        return wrapArray(array, 1, false);
    }

    /**
     * createVector, createMatrix2 and createMatrix3 are fixed-arity forms of createWithDims, so
     * dims arrives with one, two or three lengths.
     */
    public static ArrayBase2 createVector(RuntimeType2 dataType,
            int size) {
        return createWithDims(dataType, size);
    }

    public static ArrayBase2 createMatrix2(RuntimeType2 dataType,
            int width, int height) {
        return createWithDims(dataType, width, height);
    }

    public static ArrayBase2 createMatrix3(RuntimeType2 dataType,
            int width, int height, int length) {
        return createWithDims(dataType, width, height, length);
    }

    /**
     * Checks the element type and the dimension array, then builds a zero-based array through
     * createArrayInternal with no lower bounds.
     */
    public static ArrayBase2 createWithDims(RuntimeType2 dataType,
            int... dims) {
        if (dataType == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (dims == null)
            throw new NullValueException(StringDecoder.decode(""));
        // More than 32 dimensions is rejected; createArrayInternal repeats the same limit for its
        // other caller.
        if (dims.length > 32)
            throw new DetailedException2(HandlerFactory2.unscramble(""));
        // An array of void has no element representation, so the void type is refused before any
        // allocation.
        if (dataType.equals(TypeUtil.typeOf(void.class)))
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        return createArrayInternal(dataType, dims, null);
    }

    public static ArrayBase2 newArray(RuntimeType2 dataType,
            int[] lengths, int[] lowerBounds) {
        if (dataType == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (lengths == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (lowerBounds == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (dataType.equals(TypeUtil.typeOf(void.class)))
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        if (lengths.length < 1)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (lengths.length != lowerBounds.length)
            throw new ArgumentException(StringDecoder.decode(""));
        // Each dimension must have a non-negative length, and its lower bound plus its length must
        // fit in an int.
        for (int i = 0; i < lowerBounds.length; i++) {
            if (lengths[i] < 0)
                throw new CalendarException(HandlerFactory2.unscramble("")
                        + i
                        + "", StringDecoder.decode(""));
            // The sum is formed in long so it cannot wrap: a lower bound of 2,000,000,000 with a
            // length of 500,000,000 gives 2,500,000,000, which exceeds Integer.MAX_VALUE and is
            // reported instead of turning negative.
            if ((long) lowerBounds[i] + lengths[i] > Integer.MAX_VALUE)
                throw new CalendarException(HandlerFactory2.unscramble(""),
                        StringDecoder.decode(""));
        }
        if (lengths.length > 32)
            throw new DetailedException2(HandlerFactory2.unscramble(""));
        return createArrayInternal(dataType, lengths, lowerBounds);
    }

    /**
     * Allocates the raw Java array, wraps it with a rank equal to the number of lengths, then
     * fills empty slots with defaults. The length checks are repeated here because createWithDims
     * does not check individual lengths.
     */
    private static ArrayBase2 createArrayInternal(
            RuntimeType2 dataType, int[] lengths, int[] lowerBounds) {
        // non-zero lower bounds are not supported
        if (lowerBounds != null)
            throw new NotImplementedException(StringDecoder.decode(""));
        if (lengths == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (lengths.length < 1)
            throw new ArgumentException(StringDecoder.decode(""));
        if (lengths.length > 32)
            throw new DetailedException2(HandlerFactory2.unscramble(""));
        // A negative length in any dimension is rejected, with that dimension's index in the
        // message, before anything is allocated.
        for (int i = 0; i < lengths.length; i++) {
            if (lengths[i] < 0)
                throw new CalendarException(StringDecoder.decode("") + i + ']', HandlerFactory2.unscramble(""));
        }

        Object rawArray;
        // Counts how deeply the element type itself is an array: String gives 0, String[] gives 1,
        // int[][] gives 2. A positive depth means the elements are arrays, so the wrapper is told
        // to allow null elements.
        Class realType = dataType.getJavaClass().getComponentType();
        int typeDepth = 0;
        while (realType != null) {
            realType = realType.getComponentType();
            typeDepth++;
        }

        // With several lengths java.lang.reflect.Array builds a fully nested array, so lengths {2,
        // 3} make a 2-element array of 3-element arrays; a single length uses the one-dimensional
        // overload.
        if (lengths.length > 1)
            rawArray = Array.newInstance(dataType.getJavaClass(), lengths);
        else
            rawArray = Array.newInstance(dataType.getJavaClass(), lengths[0]);
        ArrayBase2 aobj = wrapArrayOf(rawArray, lengths.length,
                typeDepth > 0);
        // Newly allocated reference slots hold null; fillDefaults replaces them with TypeUtil's
        // default for the element class wherever that default is not null.
        aobj.fillDefaults();
        return aobj;
    }

    /**
     * Emulates a by-reference array argument: arrayRef[0] holds the array and is replaced by a new
     * one of newSize that keeps the first min(old, new) elements. Resizing 5 elements to 3 keeps
     * 3; resizing to 8 keeps 5 and leaves the other 3 as createVector made them.
     */
    public static <T> void resize(T[][] arrayRef, int newSize) {
        if (newSize < 0)
            throw new CalendarException(StringDecoder.decode(""));
        // A null array is simply replaced by a new one. With no instance to ask, the element class
        // comes from the holder's type, going from T[][] to T[] to T.
        if (arrayRef[0] == null) {
            arrayRef[0] = (T[]) (Object[]) getRawArray(createVector(TypeUtil.typeOf(arrayRef.getClass().getComponentType().getComponentType()), newSize));
        } else {
            int length = arrayRef[0].length;
            // Equal sizes leave the original array in place, so callers keep the same object.
            if (length != newSize) {
                Class componentType = arrayRef[0].getClass().getComponentType();
                // The depth count starts at the element class, which exists for any array, so it
                // is at least 1 and the source wrapper is built with allowNull true.
                int typeDepth = 0;
                while (componentType != null) {
                    componentType = componentType.getComponentType();
                    typeDepth++;
                }
                ArrayBase2 resized = createVector(TypeUtil.typeOf(arrayRef[0].getClass().getComponentType()), newSize);
                // Copies only when the old array had elements, and only through copyIfSameType,
                // whose result is not checked here.
                if (length != 0)
                    copyIfSameType(wrapArrayOf(arrayRef[0], 1, typeDepth > 0), 0, resized, 0, MathHelper.min(newSize, length));
                arrayRef[0] = (T[]) (Object[]) getRawArray(resized);
            }
        }
    }

    /**
     * Wraps the array as a generic list view and then in a ReadOnlyCollection; the view from
     * asList works over the same array.
     */
    public static <T> ReadOnlyCollection<T> asReadOnly(T[] array) {
        if (array == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        return new ReadOnlyCollection<>(asList(array));
    }

    /**
     * Returns a GenericListView over the given wrapper; the view gets a null second argument.
     */
    public static <T> IGenericList<T> asGenericList(ArrayBase2 vector) {
        return new GenericListView<>(vector, null);
    }

    /**
     * A null array gives null, because asVector passes null through.
     */
    public static <T> IGenericList<T> asList(T[] array) {
        ArrayBase2 vector = asVector(array);
        return vector == null ? null : asGenericList(vector);
    }

    // counts the leading '[' of a JVM array type descriptor
    private static int getArrayDepth(String descriptor) {
        int depth = 0;
        if (descriptor.charAt(0) == '[') {
            // Counts consecutive '[' from the start: "[[I" yields 2 and "I" yields 0.
            for (depth = 1; descriptor.charAt(depth) == '['; depth++) {
            }
        }
        return depth;
    }

    /**
     * Reads one element through the accessor and turns the JDK's ArrayIndexOutOfBoundsException
     * into the library's IndexOutOfRangeException, keeping the original as the cause.
     */
    private static Object getElementChecked(ArrayAccessor reflector,
            Object javaArray, int index) {
        try {
            return reflector.getAt(javaArray, index);
        } catch (ArrayIndexOutOfBoundsException iex) {
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""), iex);
        }
    }

    /**
     * boxFloats and boxInts wrap the primitive array as a rank-1 vector through asVector; a null
     * array yields null.
     */
    public static ArrayBase2 boxFloats(float[] array) {
        return asVector(array);
    }

    public static ArrayBase2 boxInts(int[] array) {
        return asVector(array);
    }

    /**
     * Sorts the keys from the index on, as many as the length, and moves each item with its key.
     */
    @SuppressWarnings("unchecked")
    public static void sortTogether(ArrayBase2 keys, ArrayBase2 items, int index, int length) {
        // Sorts indirectly: order holds positions 0 to length - 1 and is sorted by the key at each
        // position. Keys and items are copied out first, so the write-back below cannot disturb
        // values that are still to be read.
        Integer[] order = new Integer[length];
        final Object[] keyValues = new Object[length];
        Object[] itemValues = new Object[length];
        for (int i = 0; i < length; i++) {
            order[i] = i;
            keyValues[i] = keys.getItemAt(index + i);
            itemValues[i] = items.getItemAt(index + i);
        }
        // Arrays.sort on an object array is stable, so equal keys keep their relative order. Keys
        // must be mutually Comparable, or the cast fails with ClassCastException.
        java.util.Arrays.sort(order, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return ((Comparable<Object>) keyValues[a]).compareTo(keyValues[b]);
            }
        });
        // Writes back in sorted order: keys {3, 1, 2} with items {a, b, c} give order {1, 2, 0},
        // so keys become {1, 2, 3} and items become {b, c, a}.
        for (int i = 0; i < length; i++) {
            keys.setItemAt(keyValues[order[i]], index + i);
            items.setItemAt(itemValues[order[i]], index + i);
        }
    }

    /**
     * Public entry to the checked read, with the same exception mapping as getElementChecked.
     */
    public static Object getElement(ArrayAccessor reflector, Object javaArray, int index) {
        return getElementChecked(reflector, javaArray, index);
    }

    /**
     * Writes one element, turning an index outside the array into CalendarException and a value of
     * the wrong runtime type into ArrayTypeException that carries the JDK message.
     */
    private static void setElementChecked(ArrayAccessor reflector,
            Object owner, int index, Object value) {
        try {
            reflector.setAt(owner, index, value);
        } catch (ArrayIndexOutOfBoundsException iex) {
            throw new CalendarException(StringDecoder.decode(""), iex);
        } catch (ArrayStoreException ex) {
            throw new ArrayTypeException(ex.getMessage());
        }
    }

    public static void setElement(ArrayAccessor accessor, Object array,
            int index, Object value) {
        setElementChecked(accessor, array, index, value);
    }

    /**
     * Fast path for copying: when ReflectionTypeMatcher finds the source component class the same
     * as or assignable to the target's, System.arraycopy moves the block and true is returned.
     * Otherwise nothing is copied, and false tells the caller to copy element by element.
     */
    private static boolean copyIfSameType(ArrayBase2 source,
            int sourceIndex, ArrayBase2 target, int targetIndex, int length) {
        Class srcType = ArrayShape.getComponentClass(source.getType());
        Class targetType = ArrayShape.getComponentClass(target.getType());
        if (ReflectionTypeMatcher.isSameOrAssignable(srcType, targetType)) {
            // When source and target are the same array, System.arraycopy behaves as if copying
            // through a temporary buffer, so overlapping ranges come out right on this path.
            System.arraycopy(getRawArray(source), sourceIndex,
                    getRawArray(target), targetIndex, length);
            return true;
        }
        return false;
    }

    public static void copyAll(ArrayBase2 source, ArrayBase2 target) {
        if (source == null)
            throw new NullValueException(StringDecoder.decode(""));
        sortSegment(source, target, source.getLowerBound(0), source
                .getLength(), null);
    }

    /**
     * Copies the first length elements of source to the start of target; both start at their lower
     * bound, which is zero.
     */
    public static void copyFirst(ArrayBase2 source, ArrayBase2 target,
            int length) {
        if (source == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (target == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        copyElementsChecked(source, source.getLowerBound(0), target, target
                .getLowerBound(0), length);
    }

    /**
     * Rejects a negative length or one above Integer.MAX_VALUE before narrowing, so the int cast
     * cannot wrap.
     */
    public static void copyFirstLong(ArrayBase2 source, ArrayBase2 target,
            long length) {
        if (length < 0 || length > Integer.MAX_VALUE)
            throw new CalendarException("",
                    StringDecoder.decode(""));

        copyFirst(source, target, (int) length);
    }

    /**
     * Same as copyElementsChecked; all checks happen there.
     */
    public static void copyRangeTo(ArrayBase2 source, int sourceIndex,
            ArrayBase2 target, int targetIndex, int length) {
        copyElementsChecked(source, sourceIndex, target, targetIndex, length);
    }

    /**
     * Accepts long positions but narrows them to int only after range checks; negative values pass
     * these checks and are then rejected by copyElementsChecked.
     */
    public static void copyRange(ArrayBase2 source, long sourceIndex,
            ArrayBase2 target, long targetIndex, long length) {
        if (source == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (target == null)
            throw new NullValueException(StringDecoder.decode(""));

        if (sourceIndex < Integer.MIN_VALUE || sourceIndex > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (targetIndex < Integer.MIN_VALUE || targetIndex > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (length < 0 || length > Integer.MAX_VALUE)
            throw new CalendarException("",
                    HandlerFactory2.unscramble(""));

        copyElementsChecked(source, (int) sourceIndex, target, (int) targetIndex,
                (int) length);
    }

    /**
     * Reverses the whole first dimension, from its lower bound for its full length; reverseRange
     * rejects anything above rank 1.
     */
    public static void reverseAll(ArrayBase2 source) {
        if (source == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        reverseRange(source, source.getLowerBound(0), source
                .getDimLength(0));
    }

    public static void reverseRange(ArrayBase2 vector, int index,
            int count) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        if (vector.getRank() > 1)
            throw new RankException(HandlerFactory2.unscramble(""));
        // The start may not come before the lower bound, and the count may not be negative.
        if (index < vector.getLowerBound(0) || count < 0)
            throw new CalendarException(index < 0 ? "" : "",
                    StringDecoder.decode(""));
        // The range must end inside the array: with 10 elements the upper bound is 9, so index 7
        // with count 4 fails because 7 > 10 - 4 = 6, while index 6 with count 4 reverses positions
        // 6 to 9.
        if (index > (vector.getUpperBound(0) + 1) - count)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        // end is the last position in the range, and the two positions move toward each other
        // until they meet. Index 2 with count 4 swaps 2 with 5 and 3 with 4; an odd count leaves
        // the middle element alone, and a count of 0 or 1 swaps nothing.
        int end = index + count - 1;
        Object array = getRawArray(vector);
        Object[] marray = (array instanceof Object[]) ? (Object[]) array : null;
        // Reference arrays are swapped directly in the Object[]; primitive arrays go through a
        // swapper object that receives each pair of positions.
        if (marray != null) {
            for (; index < end; end--) {
                Object temp = marray[index];
                marray[index] = marray[end];
                index++;
                marray[end] = temp;
            }
        } else {
            PositionListener swapper = getSwapper(vector);
            while (index < end) {
                swapper.notifyPosition(index++, end--);
            }
        }
    }

    /**
     * Picks the swapper by the kind of raw array: a ProgressForwarder for arrays of references and
     * a PrimitiveSwapper otherwise.
     */
    public static PositionListener getSwapper(ArrayBase2 vector) {
        return getRawArray(vector) instanceof Object[] ? new ProgressForwarder(vector) : new PrimitiveSwapper(vector);
    }

    public static void clearAll(ArrayBase2 array) {
        if (array == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        sortSegment(array, null, array.getLowerBound(0), array.getLength(),
                null);
    }

    public static void clearRange(ArrayBase2 vector, int index,
            int count) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (count < 0)
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        int min = vector.getLowerBound(0);
        if (index < min)
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        // Positions are given relative to the lower bound; start converts index to the zero-based
        // position the enumerator expects.
        int start = index - min;
        // The range must fit: with 10 elements, index 8 with count 3 fails because 8 > 10 - 3 = 7.
        if (start > vector.getLength() - count)
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));

        MutableEnumerator iter = vector.getEnumerator(start, count);
        Class elType = ArrayShape.getComponentClass(vector.getType());
        while (iter.hasNext())
            iter.setCurrent(TypeUtil.defaultValue(elType));
    }

    /**
     * Delegates to the private instance swaps: swapAt works through the wrapper's reads and
     * setRaw, and swapInnerAt works directly on the backing Object[].
     */
    public static void swapAt(ArrayBase2 vector, int index1, int index2) {
        vector.swapElements(index1, index2);
    }

    public static void swapInnerAt(ArrayBase2 vector, int index1, int index2) {
        vector.swapInner(index1, index2);
    }

    /**
     * The midpoint is min plus half the distance, so large bounds cannot overflow: min
     * 2,000,000,000 and max 2,100,000,000 give 2,050,000,000, whereas min + max would exceed
     * Integer.MAX_VALUE.
     */
    private static int middleIndex(int min, int max) {
        return min + ((max - min) >> 1);
    }

    /**
     * True when two ranges of the same length, starting at different positions, intersect: starts
     * 2 and 4 with length 3 overlap since 2 + 3 > 4, but with length 2 they do not. Equal starts
     * return false, so a range copied onto itself needs no buffer, because each element is read
     * before its own slot is written.
     */
    private static boolean overlaps(int pos1, int pos2, int length) {
        return (pos1 < pos2 && (pos1 + length) > pos2)
                || (pos2 < pos1 && (pos2 + length) > pos1);
    }

    /**
     * Checks and copies like copyElementsChecked. The difference is the temporary buffer for an
     * overlapping copy within one array: createFilled makes it, filling its empty slots from
     * factory.
     */
    public static <T> void copyWithDefaults(ArrayBase2 source, int sourceIndex,
            ArrayBase2 target, int targetIndex, int length,
            java.util.function.Supplier<T> factory) {
        if (source == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (target == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (length < 0)
            throw new CalendarException("",
                    StringDecoder.decode(""));
        if (sourceIndex < 0)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (targetIndex < 0)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        // Both ranges must fit their arrays: with 10 source elements and a length of 4, the last
        // valid sourceIndex is 6.
        if (sourceIndex > (source.getLength() - length))
            throw new ArgumentException("");
        if (targetIndex > (target.getLength() - length)) {
            String msg = StringUtils2.concat(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
            throw new ArgumentException(msg, StringUtils2.EMPTY);
        }
        if (source.getRank() != target.getRank())
            throw new RankException(HandlerFactory2.unscramble(""));

        Class srcType = ArrayShape.getComponentClass(source.getType());
        ArrayShape.getComponentClass(target.getType());
        // Elements of a CloneableBase type are copied as clones, which rules out the block copy.
        boolean isCloneable = CloneableBase.class.isAssignableFrom(srcType);
        // Short-circuit order matters: copyIfSameType, which copies as a side effect, is tried
        // only for rank-1 arrays of non-cloneable elements, and when it returns false the
        // element-by-element path runs instead.
        if (isCloneable || source.getRank() != 1
                || !copyIfSameType(source, sourceIndex, target, targetIndex,
                        length)) {
            // overlapping ranges of the same array go through a temporary copy
            if (ObjectUtils.sameArray(getRawArray(source), getRawArray(target))
                    && overlaps(sourceIndex, targetIndex, length)) {
                // Copying into the buffer first and out of it second keeps source elements from
                // being overwritten before they are read. Cloning happens only on the first leg,
                // so each element is cloned once.
                ArrayBase2 temp = createFilled(TypeUtil
                        .typeOf(srcType)
                        .getJavaClass(), length, factory);
                copyElements0(source, sourceIndex, temp, 0, length,
                        isCloneable);
                copyElements0(temp, 0, target, targetIndex, length, false);
            } else
                copyElements0(source, sourceIndex, target, targetIndex, length,
                        isCloneable);
        }
    }

    /**
     * Allocates a rank-1 array of elementType and replaces each null slot with a new object from
     * factory, so no two slots share a factory instance.
     */
    public static <T> ArrayBase2 createFilled(Class<T> elementType, int size, java.util.function.Supplier<T> factory) {
        ArrayBase2 vector = asVector(Array.newInstance(elementType, size));
        MutableEnumerator iter = vector.getEnumerator(0, size);
        while (iter.hasNext()) {
            if (iter.next() == null)
                iter.setCurrent(factory.get());
        }
        return vector;
    }

    /**
     * In-place quicksort of keysArray[min..max] that applies each key swap to itemsArray as well
     * when it is present. Recursing into the smaller partition and looping over the larger one
     * keeps the recursion depth logarithmic.
     */
    private static void quickSortArrays(Object[] keysArray,
            Object[] itemsArray, Comparator cmp, int min, int max) {
        int left, right, pivIndex;
        Object pivotKey, tempKey, tempItem;
        do {
            // Median of three: after these swaps keys[min] <= keys[pivIndex] <= keys[max], so the
            // pivot is the middle of the three sampled keys and the first scans stop inside the
            // range.
            pivIndex = middleIndex(min, max);
            swapIfGreaterArrays(keysArray, itemsArray, cmp, min, pivIndex);
            swapIfGreaterArrays(keysArray, itemsArray, cmp, min, max);
            swapIfGreaterArrays(keysArray, itemsArray, cmp, pivIndex, max);
            pivotKey = keysArray[pivIndex];
            left = min;
            right = max;
            do {
                try {
                    // Comparator failures are rethrown as library exceptions: an
                    // IndexOutOfRangeException becomes CalendarException, and any other
                    // com.spire.ms.System.Exception becomes InvalidStateException.
                    while (cmp.compare(keysArray[left], pivotKey) < 0)
                        left++;
                    while (cmp.compare(pivotKey, keysArray[right]) < 0)
                        right--;
                } catch (IndexOutOfRangeException outOfRangeExc) {
                    throw new CalendarException(StringDecoder.decode(""), outOfRangeExc);
                } catch (com.spire.ms.System.Exception ex) {
                    throw new InvalidStateException(HandlerFactory2.unscramble(""), ex);
                }

                // Crossed cursors end the partition pass; cursors on the same position fall
                // through, so a key equal to the pivot is stepped over on both sides.
                if (left > right)
                    break;

                if (left < right) {
                    tempKey = keysArray[left];
                    keysArray[left] = keysArray[right];
                    keysArray[right] = tempKey;
                    if (itemsArray != null) {
                        tempItem = itemsArray[left];
                        itemsArray[left] = itemsArray[right];
                        itemsArray[right] = tempItem;
                    }
                }

                // Both cursors step past the pair just handled, including keys equal to the pivot,
                // which keeps runs of equal keys from stalling the pass.
                left++;
                right--;
            }
            while (left <= right);
            // Recurses on the shorter side, then narrows min or max to the longer side and repeats
            // the outer loop until fewer than two elements remain.
            if ((right - min) <= (max - left)) {
                if (min < right)
                    quickSortArrays(keysArray, itemsArray, cmp, min, right);
                min = left;
            } else {
                if (left < max)
                    quickSortArrays(keysArray, itemsArray, cmp, left, max);
                max = right;
            }
        }
        while (min < max);
    }

    /**
     * Same algorithm as quickSortArrays, for keys whose storage is not an Object[] or items whose
     * storage is not. Every read goes through getItemChecked and every write through setItemAt, so
     * both vectors must be rank 1 and writable.
     */
    private static <T> void quickSortVector(ArrayBase2 keysVector,
            ArrayBase2 itemsVector, Comparator cmp, int min, int max) {
            int left, right, pivIndex;
            Object pivotKey, tempKey, tempItem;
            do {
                pivIndex = middleIndex(min, max);
                swapIfGreater(keysVector, itemsVector, cmp, min, pivIndex);
                swapIfGreater(keysVector, itemsVector, cmp, min, max);
                swapIfGreater(keysVector, itemsVector, cmp, pivIndex, max);

                pivotKey = keysVector.getItemChecked(pivIndex);
                left = min;
                right = max;
                do {
                    try {
                        while (cmp.compare(keysVector.getItemChecked(left),
                                pivotKey) < 0)
                            left++;
                        while (cmp.compare(pivotKey, keysVector
                                .getItemChecked(right)) < 0)
                            right--;
                    } catch (IndexOutOfRangeException outOfRangeExc) {
                        throw new CalendarException(StringDecoder.decode(""), outOfRangeExc);
                    } catch (com.spire.ms.System.Exception ex) {
                        throw new InvalidStateException(HandlerFactory2.unscramble(""), ex);
                    }

                    if (left > right)
                        break;

                    if (left < right) {
                        tempKey = keysVector.getItemChecked(left);
                        keysVector.setItemAt(keysVector.getItemChecked(right), left);
                        keysVector.setItemAt(tempKey, right);
                        if (itemsVector != null) {
                            tempItem = itemsVector.getItemChecked(left);
                            itemsVector.setItemAt(itemsVector.getItemChecked(right), left);
                            itemsVector.setItemAt(tempItem, right);
                        }
                    }

                    // A cursor is moved only when that cannot wrap past the int range.
                    if (left != Integer.MAX_VALUE)
                        left++;
                    if (right != Integer.MIN_VALUE)
                        right--;
                } while (left <= right);
                if ((right - min) <= (max - left)) {
                    if (min < right)
                        quickSortVector(keysVector, itemsVector, cmp, min, right);

                    min = left;
                } else {
                    if (left < max)
                        quickSortVector(keysVector, itemsVector, cmp, left, max);

                    max = right;
                }
            } while (min < max);
        }

    /**
     * Recursive quicksort for generic arrays that takes the pivot key from the middle position and
     * sorts both partitions by recursion; items, when not null, receive the same swaps as keys.
     */
    private static <TKey, TValue> void quickSortPairs(TKey[] keys, TValue[] items,
        int min, int max, Comparator<TKey> cmp) {
        // The pivot value is read before partitioning, so later swaps cannot change it.
        TKey pivot = keys[(min + max) / 2];
        int right = max;
        int left = min;
        do {
            while (cmp.compare(keys[left], pivot) < 0)
                left++;
            while (cmp.compare(keys[right], pivot) > 0)
                right--;
            // Keys equal to the pivot stop both scans and are swapped, which spreads duplicates
            // across the two partitions.
            if (left <= right) {
                TKey temp = keys[left];
                keys[left] = keys[right];
                keys[right] = temp;

                if (items != null) {
                    TValue tempItem = items[left];
                    items[left] = items[right];
                    items[right] = tempItem;
                }

                left++;
                right--;
            }
        } while (left < right);
        // After the pass, each side that still has at least two elements is sorted next.
        if (min < right)
            quickSortPairs(keys, items, min, right, cmp);
        if (left < max)
            quickSortPairs(keys, items, left, max, cmp);
    }

    /**
     * Orders the keys at two positions ascending and swaps the items at the same positions with
     * them; equal positions skip the comparator call. Comparator failures are mapped as in the
     * sort loops.
     */
    private static void swapIfGreater(ArrayBase2 keys,
            ArrayBase2 items, Comparator cmp, int pos1, int pos2) {
        try {
            if (pos1 != pos2
                    && cmp.compare(keys.getItemChecked(pos1), keys
                            .getItemChecked(pos2)) > 0) {
                Object temp = keys.getItemChecked(pos1);
                keys.setItemAt(keys.getItemChecked(pos2), pos1);
                keys.setItemAt(temp, pos2);
                if (items != null) {
                    temp = items.getItemChecked(pos1);
                    items.setItemAt(items.getItemChecked(pos2), pos1);
                    items.setItemAt(temp, pos2);
                }
            }
        } catch (IndexOutOfRangeException outOfRangeExc) {
            throw new CalendarException(StringDecoder.decode(""), outOfRangeExc);
        } catch (com.spire.ms.System.Exception ex) {
            throw new InvalidStateException(HandlerFactory2.unscramble(""), ex);
        }
    }

    /**
     * Array form of swapIfGreater, which quickSortArrays uses for its median-of-three step.
     */
    private static void swapIfGreaterArrays(Object[] keysArray,
            Object[] itemsArray, Comparator cmp, int pos1, int pos2) {
        try {
            if (pos1 != pos2 && cmp.compare(keysArray[pos1], keysArray[pos2]) > 0) {
                Object temp = keysArray[pos1];
                keysArray[pos1] = keysArray[pos2];
                keysArray[pos2] = temp;
                if (itemsArray != null) {
                    temp = itemsArray[pos1];
                    itemsArray[pos1] = itemsArray[pos2];
                    itemsArray[pos2] = temp;
                }
            }
        } catch (IndexOutOfRangeException outOfRangeExc) {
            throw new CalendarException(StringDecoder.decode(""), outOfRangeExc);
        } catch (com.spire.ms.System.Exception ex) {
            throw new InvalidStateException(HandlerFactory2.unscramble(""), ex);
        }
    }

    /**
     * Main checked copy between two wrappers of equal rank. Length, indices and fit are checked
     * first; then either the block copy runs or elements are copied one by one, cloning
     * CloneableBase elements and using a temporary vector when both ranges overlap in one array.
     */
    public static void copyElementsChecked(ArrayBase2 source,
            int sourceIndex, ArrayBase2 target, int targetIndex, int length) {
        if (source == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (target == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (length < 0)
            throw new CalendarException("",
                    StringDecoder.decode(""));
        if (sourceIndex < 0)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (targetIndex < 0)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        // Fit check: sourceIndex plus length may not pass the source's end, so for a 10-element
        // source and a length of 4, sourceIndex 7 fails because 7 > 6.
        if (sourceIndex > (source.getLength() - length))
            throw new ArgumentException("");
        if (targetIndex > (target.getLength() - length)) {
            String msg = StringUtils2.concat(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
            throw new ArgumentException(msg, StringUtils2.EMPTY);
        }
        // A rank mismatch is checked last, after all the index checks.
        if (source.getRank() != target.getRank())
            throw new RankException(HandlerFactory2.unscramble(""));

        Class srcType = ArrayShape.getComponentClass(source.getType());
        ArrayShape.getComponentClass(target.getType());
        boolean isCloneable = CloneableBase.class.isAssignableFrom(srcType);
        if (isCloneable || source.getRank() != 1
                || !copyIfSameType(source, sourceIndex, target, targetIndex,
                        length)) {
            // overlapping ranges of the same array go through a temporary copy
            if (ObjectUtils.sameArray(getRawArray(source), getRawArray(target))
                    && overlaps(sourceIndex, targetIndex, length)) {
                // The temporary vector has the source component type and exactly length elements;
                // the data makes two passes, source to temp and then temp to target.
                ArrayBase2 temp = createVector(TypeUtil
                        .typeOf(srcType), length);
                copyElements0(source, sourceIndex, temp, 0, length,
                        isCloneable);
                copyElements0(temp, 0, target, targetIndex, length, false);
            } else
                copyElements0(source, sourceIndex, target, targetIndex, length,
                        isCloneable);
        }
    }

    /**
     * Element-by-element copy through getItemAt and setRaw at zero-based positions, with no bounds
     * checks of its own. When cloneItems is set, each source element must be a CloneableBase, and
     * the target receives its Clone().
     */
    private static void copyElements0(ArrayBase2 source,
            int sourceIndex, ArrayBase2 target, int targetIndex, int length,
            boolean cloneItems) {
        try {
            if (cloneItems)
                for (int i = 0; i < length; i++)
                    target
                            .setRaw(((CloneableBase) source
                                    .getItemAt(sourceIndex + i)).Clone(), i
                                    + targetIndex);
            else
                for (int i = 0; i < length; i++)
                    target.setRaw(source.getItemAt(sourceIndex + i), i
                            + targetIndex);
        } catch (Exception ex) {
            // Any failure is reported as a type problem: ArrayTypeException when the source
            // component class is Object, otherwise ArrayMismatchException naming both component
            // types.
            Class srcType = ArrayShape.getComponentClass(source.getType());
            Class targetType = ArrayShape.getComponentClass(target.getType());
            if (srcType.equals(Object.class))
                throw new ArrayTypeException();
            RuntimeType2 rt1 = TypeUtil.typeOf(srcType);
            RuntimeType2 rt2 = TypeUtil.typeOf(targetType);
            throw new ArrayMismatchException(StringUtils2.format(StringDecoder.decode(""),
                    rt1.getFullName(), rt2.getFullName()));
        }
    }

    /**
     * Searches the whole array with the default equality comparer; the result is a position or -1.
     */
    public static <T> int indexOfElement(T[] vector, T value) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        return indexOfRange(vector, value, 0, asVector(vector).getLength());
    }

    public static int indexOfObject(ArrayBase2 vector,
            Object value) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        return indexOfSegment(vector, value, 0, vector.getLength());
    }

    /**
     * Linear search of a rank-1 wrapper using ObjectUtils.equal; a miss returns the lower bound
     * minus one, which is -1 here.
     */
    public static int indexOfSegment(ArrayBase2 vector,
            Object value, int startIndex, int count) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        if (vector.getRank() > 1)
            throw new RankException(StringDecoder.decode(""));
        // Range check: with upper bound 9, startIndex 7 and count 3 cover 7, 8 and 9 and pass
        // because 6 > 6 is false, while startIndex 8 fails because 7 > 6.
        if (count < 0 || startIndex < vector.getLowerBound(0)
                || (startIndex - 1) > (vector.getUpperBound(0))
                        - count)
            throw new CalendarException(count < 0 ? HandlerFactory2
                    .unscramble("") : StringDecoder.decode(""),
                    count < 0 ? HandlerFactory2.unscramble("")
                            : StringDecoder.decode(""));
        int end = startIndex + count;
        for (int i = startIndex; i < end; i++)
            if (ObjectUtils.equal(vector.getItemAt(i), value))
                return i;
        return vector.getLowerBound(0) - 1;
    }

    /**
     * Searches from startIndex to the end, passing on a count of length - startIndex.
     */
    public static <T> int indexOfElementFrom(T[] vector, T value,
            int startIndex) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        return indexOfRange(vector, value, startIndex, asVector(vector)
                .getLength()
                - startIndex);
    }

    public static <T> int indexOfRange(T[] vector, T value,
            int startIndex, int count) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        if (count < 0 || startIndex < asVector(vector).getLowerBound(0)
                || (startIndex - 1) > (asVector(vector).getUpperBound(0))
                        - count)
            throw new CalendarException(count < 0 ? StringDecoder
                    .decode("") : HandlerFactory2.unscramble(""),
                    count < 0 ? StringDecoder.decode("")
                            : HandlerFactory2.unscramble(""));
        // Equality goes through the library's default comparer here, where the wrapper searches
        // use ObjectUtils.equal.
        EqualityComparer comparer = new EqualityComparer.DefaultComparer<>();
        int endInd = startIndex + count;
        for (int i = startIndex; i < endInd; i++) {
            if (comparer.equals(vector[i], value))
                return i;
        }

        return -1;
    }

    public static int indexOfFrom(ArrayBase2 vector, Object value,
            int startIndex) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        return indexOfSegment(vector, value, startIndex, vector
                .getLength()
                - startIndex);
    }

    /**
     * An empty array returns -1 at once; otherwise the backward search starts at the last element.
     */
    public static <T> int lastIndexOfElement(T[] vector, T value) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        return (asVector(vector).getLength() == 0)
                ? -1
                : lastIndexOfFrom(vector, value, asVector(vector).getLength() - 1);
    }

    /**
     * A count of startIndex + 1 makes the backward search reach position 0.
     */
    public static <T> int lastIndexOfFrom(T[] vector, T value,
            int startIndex) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        return lastIndexOfRange(vector, value, startIndex, startIndex + 1);
    }

    public static <T> int lastIndexOfRange(T[] vector, T value,
            int startIndex, int count) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        if (startIndex < asVector(vector).getLowerBound(0)
                || startIndex > asVector(vector)
                        .getUpperBound(0))
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        // The lowest searched position, startIndex - count + 1, may not fall below the lower
        // bound: startIndex 5 with count 6 scans 5 down to 0, while count 7 would reach -1 and is
        // rejected.
        if (count < 0 || (startIndex - count + 1) < asVector(vector)
                .getLowerBound(0))
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        EqualityComparer comparer = new EqualityComparer.DefaultComparer<>();
        for (int i = startIndex; i >= (startIndex - count + 1); i--)
            if (comparer.equals(vector[i], value))
                return i;
        return -1;
    }

    /**
     * Sorts keys over their full length with the default comparer, reordering items in step when
     * they are given.
     */
    public static <TKey, TValue> void sortPairs(TKey[] keys, TValue[] items) {
        if (keys == null)
            throw new NullValueException(StringDecoder.decode(""));
        sortPairsSegment(keys, items, 0, keys.length, null);
    }

    /**
     * Checked entry point for sorting a segment of generic arrays; a null comparer becomes
     * Comparer.getDefault().
     */
    public static <TKey, TValue> void sortPairsSegment(TKey[] keys,
        TValue[] items, int index, int count, Comparator<TKey> cmp) {
        if (keys == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (index < 0 || count < 0)
            throw new CalendarException(count < 0 ? "" : "",
                    HandlerFactory2.unscramble(""));
        // The segment must fit in keys and, when items is given, in items too: with 10 keys, index
        // 7 with count 4 fails because only 3 keys remain.
        if ((keys.length - index < count)
            || (items != null && index > items.length - count))
            throw new ArgumentException(StringDecoder.decode(""));

        if (cmp == null)
            cmp = Comparer.getDefault();
        // Segments of zero or one element are already sorted.
        if (count > 1) {
            if (cmp != null
                && cmp != (Comparer) Comparer.getDefault())
                quickSortPairs(keys, items, index, index + count - 1, cmp);
            else
                quickSortPairs(keys, items, index, index + count - 1, Comparer.getDefault());
        }
    }

    /**
     * Central sort for wrapper arguments. It checks ranks, equal lower bounds and range fit, then
     * sorts keys1[index..index + count - 1] and moves items1 in step when it is given.
     */
    public static void sortSegment(ArrayBase2 keys1,
            ArrayBase2 items1, int index, int count, Comparator cmp) {
        if (keys1 == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (keys1.getRank() != 1 || (items1 != null && items1.getRank() != 1))
            throw new RankException(StringDecoder.decode(""));
        if (items1 != null
                && keys1.getLowerBound(0) != items1
                        .getLowerBound(0))
            throw new ArgumentException(HandlerFactory2.unscramble(""));

        if (index < keys1.getLowerBound(0) || count < 0)
            throw new CalendarException(count < 0 ? "" : "",
                    StringDecoder.decode(""));
        // index counts from the lower bound: with a lower bound of 0 and 10 keys, index 8 with
        // count 3 fails because only 2 keys remain from 8.
        if (keys1.getLength() - (index - keys1.getLowerBound(0)) < count
                || (items1 != null && index - items1.getLowerBound(0) > items1
                        .getLength()
                        - count))
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (count > 1) {
            Object array = getRawArray(keys1);
            Object items = null;
            if (items1 != null)
                items = getRawArray(items1);
            Object[] marray;
            marray = (array instanceof Object[]) ? (Object[]) array : null;
            Object[] mitems = null;
            // Items count as an Object[] only when the keys are one; a primitive keys or items
            // array sends the sort down the accessor-based path.
            if (marray != null)
                mitems = (items instanceof Object[])
                        ? (Object[]) items
                        : null;
            if (cmp == null)
                cmp = Comparer.getDefault();
            // object arrays are sorted directly, anything else element by element
            if (marray == null
                    || (items1 != null && mitems == null))
                quickSortVector(keys1, items1, cmp, index, index + count - 1);
            else
                quickSortArrays(marray,
                        mitems,
                        cmp,
                        index,
                        index + count - 1);
        }
    }

    /**
     * wrapSortSegment, sortRangeOnly, sortItemsRange, sortPairsWith and sortVector are
     * fixed-argument forms of sortSegment; the whole-array forms start at the lower bound and
     * cover getLength() elements.
     */
    public static void wrapSortSegment(ArrayBase2 vector, int index,
            int count, Comparator cmp) {
        sortSegment(vector, null, index, count, cmp);
    }

    public static void sortRangeOnly(ArrayBase2 vector, int index,
            int count) {
        sortSegment(vector, null, index, count, null);
    }

    public static void sortItemsRange(ArrayBase2 keys, ArrayBase2 items, int index, int count) {
        sortSegment(keys, items, index, count, null);
    }

    public static void sortPairsWith(ArrayBase2 keys, ArrayBase2 items, Comparator cmp) {
        if (keys == null)
            throw new NullValueException(StringDecoder.decode(""));
        sortSegment(keys, items, keys.getLowerBound(0), keys.getLength(), cmp);
    }

    public static void sortVector(ArrayBase2 vector, Comparator cmp) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        sortSegment(vector, null, vector.getLowerBound(0), vector
                .getLength(),
                cmp);
    }

    public static <T> void sortRange(T[] vector, int index,
        int count, Comparator<T> cmp) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (index < 0 || count < 0)
            throw new CalendarException(count < 0 ? "" : "",
                    StringDecoder.decode(""));
        // With 10 elements, index 8 with count 3 fails because only 2 elements remain.
        if (vector.length - index < count)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (count > 1) {
            if (cmp != null
                && cmp != (Comparer) Comparer.getDefault())
                sortPairsSegment(vector, null, index, count, cmp);
            else
                sortPairsSegment(vector, null, index, count, Comparer.getDefault());
        }
    }

    public static <T> void sortRangeNatural(T[] vector, int index,
            int count) {
        sortRange(vector, index, count, null);
    }

    public static <T> void sortArray(T[] vector, Comparator<T> cmp) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        sortRange(vector, 0, vector.length, cmp);
    }

    public static <T> void sortAll(T[] vector) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        // Starts at the wrapper's lower bound, which is 0, and covers the whole array with the
        // default comparer.
        sortRange(vector, asVector(vector).getLowerBound(0), vector.length, null);
    }

    /**
     * Both the array and the comparer are required; ComparatorAdapter turns the AsyncComparator
     * into a java.util.Comparator before sorting.
     */
    public static <T> void sortWith(T[] vector, AsyncComparator<T> cmp) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (cmp == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        sortArray(vector, new ComparatorAdapter<>(cmp));
    }

    /**
     * Backward search over the whole wrapper; an empty wrapper returns the lower bound minus one
     * without searching.
     */
    public static int lastIndexOfObject(ArrayBase2 vector,
            Object value) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        return (vector.getLength() == 0)
                ? vector.getLowerBound(0) - 1
                : lastIndexOfFrom2(vector, value, vector.getLength() - 1);
    }

    /**
     * Unlike the T[] form, an empty wrapper returns lowerBound - 1 before startIndex is checked,
     * and a miss returns the same value.
     */
    public static int lastIndexOfCount(ArrayBase2 vector,
            Object value, int startIndex, int count) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (vector.getRank() > 1)
            throw new RankException(HandlerFactory2.unscramble(""));
        int min = vector.getLowerBound(0);
        if (vector.getLength() == 0)
            return min - 1;

        if (startIndex < min
                || startIndex > vector.getUpperBound(0))
            throw new CalendarException(StringDecoder.decode(""),
                    HandlerFactory2.unscramble(""));
        if (count < 0 || (startIndex - count + 1) < min)
            throw new CalendarException(StringDecoder.decode(""),
                    HandlerFactory2.unscramble(""));

        for (int i = startIndex; i >= (startIndex - count + 1); i--)
            if (ObjectUtils.equal(vector.getItemAt(i), value))
                return i;
        return min - 1;
    }

    /**
     * count is the number of positions from startIndex down to the lower bound: startIndex 4 with
     * lower bound 0 gives 5.
     */
    public static int lastIndexOfFrom2(ArrayBase2 vector,
            Object value, int startIndex) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        return lastIndexOfCount(vector, value, startIndex, startIndex
                - vector.getLowerBound(
                        0) + 1);
    }

    /**
     * Searches the whole array; a null comparer falls back to Comparer.getDefault() in
     * binarySearchGeneric.
     */
    public static <T> int binarySearchArray(T[] vector, T value, Comparator<T> cmp) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));

        return binarySearchGeneric(vector, 0, asVector(vector).getLength(), value,
                cmp);
    }

    /**
     * A null value or an empty wrapper returns -1 without searching; a non-null value must be
     * Comparable for the default comparer.
     */
    public static int binarySearchObject(ArrayBase2 vector, Object value) {
        int result = -1;
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (value != null) {
            if (vector.getRank() > 1)
                throw new RankException(HandlerFactory2.unscramble(""));
            if (vector.getLength() != 0) {
                if (!(value instanceof Comparable))
                    throw new InvalidStateException(StringDecoder.decode(""));
                result = binarySearchVector(vector, vector.getLowerBound(0), vector.getDimLength(0), value, null);
            }
        }
        return result;
    }

    /**
     * Checks the range, treats an empty wrapper as a miss, and requires a non-null value to be
     * Comparable, since no comparer is passed.
     */
    public static int binarySearchRange(ArrayBase2 vector,
            int index, int count, Object value) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (vector.getRank() > 1)
            throw new RankException(HandlerFactory2.unscramble(""));
        if (index < vector.getLowerBound(0))
            throw new CalendarException("",
                    StringDecoder.decode(""));
        if (count < 0)
            throw new CalendarException("", HandlerFactory2.unscramble(""));
        // The range must end inside the dimension: with 10 elements, index 8 with count 3 fails
        // because 8 > 0 + 10 - 3.
        if (index > vector.getLowerBound(0)
                + vector.getDimLength(0) - count)
            throw new ArgumentException(StringDecoder.decode(""));

        if (vector.getLength() == 0)
            return -1;
        if (value != null && !(value instanceof Comparable))
            throw new ArgumentException(HandlerFactory2.unscramble(""));

        return binarySearchVector(vector, index, count, value, null);
    }

    public static int binarySearchSegment(ArrayBase2 vector,
            int index, int count, Object value, Comparator cmp) {
        if (vector == null)
            throw new NullValueException(StringDecoder.decode(""));
        if (vector.getRank() > 1)
            throw new RankException(HandlerFactory2.unscramble(""));
        if (index < vector.getLowerBound(0))
            throw new CalendarException("",
                    StringDecoder.decode(""));
        if (count < 0)
            throw new CalendarException("", HandlerFactory2.unscramble(""));
        if (index > vector.getLowerBound(0)
                + vector.getDimLength(0) - count)
            throw new ArgumentException(StringDecoder.decode(""));

        if (vector.getLength() == 0)
            return -1;
        // With the caller's comparer the value need not be Comparable.
        if (cmp == null && value != null && !(value instanceof Comparable))
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        return binarySearchVector(vector, index, count, value, cmp);
    }

    public static <T> int binarySearchSimple(T[] vector, T value) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        return binarySearchGeneric(vector, 0, asVector(vector).getLength(), value,
                null);
    }

    /**
     * Leaves out the null check of the other forms, since binarySearchGeneric performs it.
     */
    public static <T> int binarySearchIn(T[] vector, int index,
            int count, T value) {
        return binarySearchGeneric(vector, index, count, value, null);
    }

    public static int binarySearchWith(ArrayBase2 vector,
            Object value, Comparator cmp) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (vector.getRank() > 1)
            throw new RankException(StringDecoder.decode(""));

        if (vector.getLength() == 0)
            return -1;
        if (cmp == null && value != null && !(value instanceof Comparable))
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        return binarySearchVector(vector, vector.getLowerBound(0), vector
                .getDimLength(0),
                value, cmp);
    }

    /**
     * Binary search over vector[index..index + count - 1], which must already be sorted for cmp. A
     * hit returns its position; a miss returns ~insertionPoint, a negative number from which
     * ~result recovers where the value belongs.
     */
    public static <T> int binarySearchGeneric(T[] vector,
            int index, int count, T value, Comparator<T> cmp) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        if (index < 0)
            throw new CalendarException("",
                    StringDecoder.decode(""));
        if (count < 0)
            throw new CalendarException("", HandlerFactory2.unscramble(""));

        if (index > asVector(vector)
                .getLength()
                - count)
            throw new ArgumentException(StringDecoder.decode(""));
        if (cmp == null)
            cmp = Comparer.getDefault();

        int lo = index;
        int hi = index + count - 1;

        while (lo <= hi) {
            int i;
            int cmpVal;
            try {
                i = (hi - lo) / 2 + lo;
                // Compares value against the element, so a negative result moves the upper end
                // down; binarySearchVector compares the other way round and flips the test.
                cmpVal = cmp.compare(value, vector[i]);
            } catch (com.spire.ms.System.Exception ex) {
                throw new InvalidStateException(HandlerFactory2.unscramble(""),
                        ex);
            }
            if (cmpVal == 0)
                return i;
            if (cmpVal < 0)
                hi = i - 1;
            else
                lo = i + 1;
        }
        // Worked example: searching {10, 20, 30} for 25 probes 20 (larger, so lo = 2), then 30
        // (smaller, so hi = 1), and returns ~2, which is -3.
        return ~lo;
    }

    /**
     * Wrapper form of the binary search with no argument checks, so callers check first. A null
     * comparer becomes the library's non-generic Comparer.Default, and any exception from
     * comparing is rethrown as ArgumentException.
     */
    public static int binarySearchVector(ArrayBase2 vector,
            int index, int count, Object value, Comparator cmp) {
        if (cmp == null)
            cmp = com.spire.ms.System.Collections.Comparer.Default;
        int lo = index;
        int hi = index + count - 1;

        while (lo <= hi) {
            int i = lo + ((hi - lo) >> 1);
            Object order = vector.getItemAt(i);
            int cmpVal;
            try {
                // The element is compared against value: a positive result means the element is
                // larger, so the search continues below i.
                cmpVal = cmp.compare(order, value);
            } catch (Exception ax) {
                throw new ArgumentException(StringDecoder.decode(""),
                        ax);
            }
            if (cmpVal == 0)
                return i;
            if (cmpVal > 0)
                hi = i - 1;
            else
                lo = i + 1;
        }
        return ~lo;
    }

    /**
     * sortPairsAll and sortPairsRange are fixed-argument forms of sortPairsSegment.
     */
    public static <TKey, TValue> void sortPairsAll(TKey[] keys,
        TValue[] items, Comparator<TKey> cmp) {
        if (keys == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        sortPairsSegment(keys, items, 0, keys.length, cmp);
    }

    public static <TKey, TValue> void sortPairsRange(TKey[] keys,
        TValue[] items, int index, int count) {
        sortPairsSegment(keys, items, index, count, null);
    }

    /**
     * Swaps two zero-based positions by reading through the wrapper and writing through setRaw, so
     * it needs a subclass that overrides setRaw; the second read is also checked for rank 1 and
     * bounds.
     */
    private void swapElements(int pos1, int pos2) {
        Object temp = getItemAt(pos1);
        setRaw(getItemChecked(pos2), pos1);
        setRaw(temp, pos2);
    }

    /**
     * Swaps directly in the backing Object[], bypassing the accessor and setRaw.
     */
    private void swapInner(int pos1, int pos2) {
        Object arr = getRawArray(this);
        Object[] marr = (arr instanceof Object[]) ? (Object[]) arr : null;
        Object temp = marr[pos1];
        marr[pos1] = marr[pos2];
        marr[pos2] = temp;
    }

    /**
     * The long index is range-checked before narrowing, so a value such as 4,294,967,297 cannot
     * wrap into a valid int position.
     */
    public void setItemLong(Object value, long index) {
        if (index < 0 || index > Integer.MAX_VALUE)
            throw new CalendarException("",
                    StringDecoder.decode(""));

        setItemAt(value, (int) index);
    }

    /**
     * Checked rank-1 write: the index must lie between the bounds, and the zero-based position
     * handed to setRaw is index minus the lower bound.
     */
    public void setItemAt(Object value, int index) {
        if (getRank() != 1)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (index < getLowerBound(0)
                || index > getUpperBound(0))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        setRaw(value, index - getLowerBound(0));
    }

    /**
     * Checks for rank 2 and checks both indices, then writes through setItemMultiChecked;
     * setItem3D follows the same pattern for rank 3.
     */
    public void setItem2D(Object value, int index1, int index2) {
        if (getRank() != 2)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (index1 < getLowerBound(0)
                || index1 > getUpperBound(0))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        if (index2 < getLowerBound(1)
                || index2 > getUpperBound(1))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        setItemMultiChecked(value, index1, index2);
    }

    /**
     * The long forms only range-check and narrow; setItemMulti then checks that the number of
     * indices equals the rank.
     */
    public void setItemLong2(Object value, long index1, long index2) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index2 < 0
                || index2 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));

        setItemMulti(value, (int) index1,
                (int) index2);
    }

    public void setItem3D(Object value, int index1, int index2,
            int index3) {
        if (getRank() != 3)
            throw new ArgumentException(StringDecoder.decode(""));
        if (index1 < getLowerBound(0)
                || index1 > getUpperBound(0))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        if (index2 < getLowerBound(1)
                || index2 > getUpperBound(1))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        if (index3 < getLowerBound(2)
                || index3 > getUpperBound(2))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));

        setItemMultiChecked(value, index1, index2, index3);
    }

    public void setItemLong3(Object value, long index1, long index2,
            long index3) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index2 < 0
                || index2 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index3 < 0
                || index3 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));

        setItemMulti(value, (int) index1,
                (int) index2, (int) index3);
    }

    /**
     * Narrows after a range check, then reads through the rank-1 bounds check.
     */
    public Object getItemLong(long index) {
        if (index < 0 || index > Integer.MAX_VALUE)
            throw new CalendarException("",
                    StringDecoder.decode(""));
        return getItemChecked((int) index);
    }

    /**
     * Unchecked read of the innermost level through this wrapper's accessor; only the accessor's
     * own index error is mapped.
     */
    public Object getItemAt(int index) {
        return getElementChecked(getAccessor(), getArray(), index);
    }

    /**
     * Checked rank-1 read: a rank other than 1 gives ArgumentException, and an index outside the
     * bounds gives IndexOutOfRangeException.
     */
    public Object getItemChecked(int index) {
        if (getRank() != 1)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (index < getLowerBound(0) || index > getUpperBound(0))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        return getItemAt(index);
    }

    /**
     * Long indices are range-checked and narrowed before the rank-2 checked read; getItemLong3
     * does the same for rank 3.
     */
    public Object getItem2D(long index1, long index2) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index2 < 0
                || index2 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        return getItem2DAt((int) index1, (int) index2);
    }

    public Object getItem2DAt(int index1, int index2) {
        if (getRank() != 2)
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        return getItemMulti(index1, index2);
    }

    public Object getItemLong3(long index1, long index2, long index3) {
        if (index1 < 0 || index1 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index2 < 0 || index2 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        if (index3 < 0 || index3 > Integer.MAX_VALUE)
            throw new CalendarException(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""));
        return getItem3D((int) index1, (int) index2, (int) index3);
    }

    public Object getItem3D(int index1, int index2, int index3) {
        if (getRank() != 3)
            throw new ArgumentException(StringDecoder.decode(""));
        if (index1 < getLowerBound(0) || index1 > getUpperBound(0))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        if (index2 < getLowerBound(1) || index2 > getUpperBound(1))
            throw new IndexOutOfRangeException(StringDecoder.decode(""));
        if (index3 < getLowerBound(2) || index3 > getUpperBound(2))
            throw new IndexOutOfRangeException(HandlerFactory2.unscramble(""));
        return getItemMulti(index1, index2, index3);
    }

    /**
     * Reads an element of a nested array by following every index but the last into sub-arrays. It
     * does not compare the number of indices with the rank; getItemByIndices does.
     */
    public Object getItemMulti(int... indices) {
        Object elArr = getArray();
        // walk down the nested arrays to the innermost one
        for (int dim = 0, dims = indices.length - 1; dim < dims; dim++) {
            ArrayAccessor accessor = ArrayAccessor.instance();
            elArr = getElementChecked(accessor, elArr, indices[dim]);
        }
        // The innermost level goes through this wrapper's accessor, while the outer levels are
        // read by the generic accessor. For indices {1, 2, 3} the code reads arr[1], then element
        // 2 of that, then element 3 through getAccessor().
        return getElementChecked(getAccessor(), elArr, indices[indices.length - 1]);
    }

    public Object getItemByIndices(int... indices) {
        if (indices == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));

        if (getRank() != indices.length)
            throw new ArgumentException(StringDecoder.decode(""));
        return getItemMulti(indices);
    }

    public void setItemMulti(Object value, int... indices) {
        if (indices == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (getRank() != indices.length)
            throw new ArgumentException(StringDecoder.decode(""));

        setItemMultiChecked(value, indices);
    }

    /**
     * Writes through the nested arrays the same way getItemMulti reads, after adjusting the value
     * and checking it against the component class.
     */
    public void setItemMultiChecked(Object value, int... indices) {
        Class elType = ArrayShape.getComponentClass(getType());

        // A null written to a primitive array is replaced by the element type's default value
        // instead of failing.
        if (value == null && elType.isPrimitive())
            value = TypeUtil.defaultValue(elType);

        // A value that does not fit the component class is rejected here only for primitive or
        // boxed element types; other reference mismatches surface from the store as
        // ArrayTypeException.
        if (value != null && !ReflectionTypeMatcher.isTypeCompatible(value
                .getClass(), elType) &&
                (elType.isPrimitive()
                        || ReflectionTypeMatcher.unboxedType(elType) != null))
            throw new ArgumentException(HandlerFactory2.unscramble(""));
        Object elArr = getArray();
        for (int dim = 0, dims = indices.length - 1; dim < dims; dim++) {
            ArrayAccessor accessor = ArrayAccessor.instance();
            elArr = getElementChecked(accessor, elArr, indices[dim]);
        }
        try {
            setElementChecked(getAccessor(), elArr, indices[indices.length - 1],
                value);
        } catch (CalendarException rsc) {
            // A CalendarException from an out-of-range last index is rethrown as it is; any other
            // failure becomes ArrayTypeException.
            throw rsc;
        } catch (Exception ex) {
            throw new ArrayTypeException(StringDecoder.decode(""));
        }
    }

    /**
     * Replaces empty slots with the element type's default value, and writes nothing when TypeUtil
     * gives null as that default. Slots that already hold a value are left alone.
     */
    public void fillDefaults() {
        MutableEnumerator iter = getEnumerator(0, getLength());
        Class elType = ArrayShape.getComponentClass(getType());
        Object defaultValue = TypeUtil.defaultValue(elType);
        if (defaultValue != null) {
            // The first slot reuses the value already computed for the null test, so no extra
            // default object is made for it.
            if (iter.hasNext() && iter.next() == null)
                iter.setCurrent(defaultValue);
            // every further empty slot gets its own default instance
            while (iter.hasNext()) {
                Object value = TypeUtil.defaultValue(elType);
                if (iter.next() == null)
                    iter.setCurrent(value);
            }
        }
    }

    /**
     * Copies this rank-1 array into vector starting at offset, after checking both ranks and that
     * the copy fits; element copying and cloning follow copyElementsChecked.
     */
    @Override
    public void copyTo(ArrayBase2 vector, int offset) {
        if (vector == null)
            throw new NullValueException(HandlerFactory2.unscramble(""));
        if (this.getRank() > 1)
            throw new RankException(StringDecoder.decode(""));
        // Fit check: 4 elements fit into a 10-element target at offset 6, since 4 + 6 = 10, but
        // not at offset 7.
        if ((getDimLength(0) + offset) >
                vector.getLowerBound(0) + vector.getDimLength(0))
            throw new ArgumentException(StringUtils2.concat(HandlerFactory2.unscramble(""),
                    StringDecoder.decode(""),
                    HandlerFactory2.unscramble("")));
        if (vector.getRank() > 1)
            throw new RankException(StringDecoder.decode(""));
        if (offset < 0)
            throw new CalendarException("", HandlerFactory2.unscramble(""));

        copyElementsChecked(this, this.getLowerBound(0),
                vector, offset, getDimLength(0));
    }

    public void copyToLong(ArrayBase2 vector, long offset) {
        if (offset < 0 || offset > Integer.MAX_VALUE)
            throw new CalendarException("",
                    StringDecoder.decode(""));
        copyTo(vector, (int) offset);
    }

    /**
     * addItem, insertItem, removeAt and removeItem throw UnsupportedFeatureException because the
     * array length is fixed.
     */
    @Override
    public int addItem(Object value) {
        throw new UnsupportedFeatureException(StringDecoder.decode(""));
    }

    /**
     * Linear search by ObjectUtils.equal over zero-based positions, with the result shifted by the
     * lower bound; a miss gives lowerBound - 1, which is -1.
     */
    @Override
    public int indexOf(Object value) {
        if (getRank() > 1)
            throw new RankException(HandlerFactory2.unscramble(""));
        int count = this.getLength(), i = 0;
        for (int pos = 0; i < count; i++, pos++)
            if (ObjectUtils.equal(getItemAt(pos), value))
                return this.getLowerBound(0) + pos;

        return this.getLowerBound(0) - 1;
    }

    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public void insertItem(int index, Object value) {
        throw new UnsupportedFeatureException(StringDecoder.decode(""));
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void removeAt(int index) {
        throw new UnsupportedFeatureException(HandlerFactory2.unscramble(""));
    }

    /**
     * Zero-based checked write: positions outside 0 to getLength() - 1 throw CalendarException,
     * multi-rank arrays throw ArgumentException, and the value goes straight to setRaw.
     */
    @Override
    public void set_Item(int index, Object value) {
        if (index >= getLength() || index < 0)
            throw new CalendarException("");
        if (getRank() > 1)
            throw new ArgumentException(HandlerFactory2.unscramble(""));

        setRaw(value, index);
    }

    @Override
    public void removeItem(Object value) {
        throw new UnsupportedFeatureException(HandlerFactory2.unscramble(""));
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public int size() {
        return getLength();
    }

    /**
     * Copies into a new rank-1 vector with the same component class and element count. copyTo
     * clones CloneableBase elements; any other elements, references included, are copied as they
     * are.
     */
    @Override
    public Object deepClone() {
        if (getRank() > 1)
            throw new NotImplementedException();
        ArrayShape shape = getType();
        ArrayBase2 copy = ArrayBase2
                .createVector(TypeUtil
                        .typeOf(ArrayShape
                                .getComponentClass(shape)), (int) ArrayShape.getElementCount(shape));
        copyTo(copy, 0);
        return copy;
    }

    /**
     * Resets every element to its default through clearRange, starting at the lower bound.
     */
    @Override
    public void clear() {
        ArrayBase2.clearRange(this, getLowerBound(0), getLength());
    }

    /**
     * Iterates over all elements in storage order through the subclass's enumerator.
     */
    @Override
    public IEnumerator iterator() {
        return getEnumerator(0, getLength());
    }

    /**
     * Same linear scan as indexOf, reporting only whether a match exists.
     */
    @Override
    public boolean contains(Object item) {
        if (this.getRank() > 1)
            throw new RankException(StringDecoder.decode(""));
        int count = this.getLength(), i = 0;
        for (int pos = 0; i < count; i++, pos++)
            if (ObjectUtils.equal(getItemAt(pos), item))
                return true;
        return false;
    }

    /**
     * The wrapper itself serves as the synchronization object.
     */
    @Override
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Zero-based checked read, with the same index and rank checks as set_Item.
     */
    @Override
    public Object get_Item(int index) {
        if (index >= getLength() || index < 0)
            throw new CalendarException("");
        if (getRank() > 1)
            throw new ArgumentException(StringDecoder.decode(""));
        return getItemAt(index);
    }
}
