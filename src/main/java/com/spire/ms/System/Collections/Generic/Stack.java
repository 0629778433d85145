/*
 * A last-in-first-out stack stored in a growable Object array, where count marks the next free
 * slot and items[count - 1] is the top. push grows the array as needed, and pop clears the slot it
 * vacates. push, pop, clear and trimExcess each bump version; the nested Enumerator records
 * version when it is created and checks it in hasNext and reset, so a stack changed during
 * enumeration raises IllegalStateException. Enumeration and both copy methods run from top to
 * bottom, which is the reverse of push order. The static getters let the Enumerator read another
 * instance's array, count and version directly.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.ICollection;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.ArrayUtils4;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.CalendarException;
import com.spire.pdf.packages.CloneableBase;
import com.spire.pdf.packages.Disposable2;
import com.spire.pdf.packages.InvalidStateException;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.NotImplementedException;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.ObjectUtils;
import com.spire.pdf.packages.ObjectWrapper;
import com.spire.pdf.packages.TypeUtil;

import java.util.Arrays;
import java.util.Iterator;

@Marker
public class Stack<T>
    implements IGenericEnumerable<T>, ICollection<T>
{

    public Stack() {
        count = 0;
        version = 0;
    }

    /**
     * A zero capacity still leaves items non-null and empty, so the first push takes the count ==
     * items.length branch and grows the array to 16.
     */
    public Stack(int capacity) {
        count = 0;
        version = 0;
        if (capacity < 0)
            throw new CalendarException(ObjectWrapper.decodeString(""));
        items = new Object[capacity];
    }

    /**
     * Copies the collection's elements straight into an array of exactly size() slots, so the
     * element copyToTArray writes last becomes the top. version stays 0.
     */
    public Stack(IGenericCollection<T> collection) {
        count = 0;
        version = 0;
        if (collection == null)
            throw new NullValueException(ObjectWrapper.decodeString(""));
        if (collection != null)
        {
            count = collection.size();
            items = new Object[count];
            collection.copyToTArray((T[])items, 0);
        }
    }

    /**
     * Pushes each element in iteration order, so the last one enumerated ends up on top. Each push
     * bumps version.
     */
    public Stack(IGenericEnumerable<T> enumerable)
    {
        count = 0;
        version = 0;
        if(enumerable == null){
            throw new NullValueException(MessageDecoder.decodeString(""));
        }
        for(Iterator<T> iterator = enumerable.iterator(); iterator.hasNext(); ){
            T t = iterator.next();
            push(t);
        }
    }
    /**
     * Returns the live backing array, not a copy, so the Enumerator sees current slots.
     */
    public static Object[] getItems(Stack<?> instance) {
        return ((Stack<?>) instance).items;
    }
    public static int getCount(Stack<?> instance)
    {
        return ((Stack<?>) instance).count;
    }
    public static int getVersion(Stack<?> instance)
    {
        return ((Stack<?>) instance).version;
    }
    /**
     * Nulls every slot of the backing array, not just the first count, so the stack keeps no
     * references; capacity is unchanged.
     */
    public void clear()
    {
        if(items != null){
            ArrayUtils4.clearObjectRange(items, 0, items.length);
        }
        count = 0;
        version++;
    }

    /**
     * Searches only the live slots 0..count-1; a stack whose array was never allocated returns
     * false.
     */
    public boolean contains(T item)
    {
        return items != null && ArrayUtils4.indexOfObjectRange(items, item, 0, count) != -1;
    }

    @Override
    public void copyTo(ArrayBase2 buffer, int target_index)
    {
        ArrayBase2 tb = buffer;
        try{
            if(tb == null)  throw new NullValueException();
            if(items != null)
            {
                if(target_index < 0)
                    throw new CalendarException(MessageDecoder.decodeString(""));
                if(target_index > tb.getLength())
                    throw new CalendarException(ObjectWrapper.decodeString(""));
                if(count - target_index > tb.getLength())
                    throw new ArgumentException(MessageDecoder.decodeString(""));
                // copy the items, then reverse them so the top of the stack comes first
                ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), 0, tb, target_index, count);
                ArrayBase2.reverseRange(tb, target_index, count);
            }
        }
        catch (com.spire.pdf.packages.ArrayStoreException e)
        {
            // A store failure raised while copying elements into the buffer is reported as an
            // ArgumentException.
            throw new ArgumentException();
        }
    }

    public void copyToTArray(T[] array, int arrayIndex)
    {
        if(array == null)
            throw new NullValueException(MessageDecoder.decodeString(""));
        if(arrayIndex < 0)
            throw new CalendarException(ObjectWrapper.decodeString(""));
        if(arrayIndex > array.length)
            throw new CalendarException(MessageDecoder.decodeString(""));
        if(count - arrayIndex > array.length)
            throw new ArgumentException(ObjectWrapper.decodeString(""));
        if(items != null)
        {
            // copy the items, then reverse them so the top of the stack comes first
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), 0, ArrayBase2.asVector(array), arrayIndex, count);
            // Example: pushing a, b and c leaves items [a, b, c]; after the copy and the reverse,
            // array[arrayIndex..] holds c, b, a.
            ArrayUtils4.reverseObjectRange(array, arrayIndex, count);
        }
    }
    /**
     * Exposes the live array, including the null slots past count.
     */
    public Object[] getInnerData(){
        return items;
    }
    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }

    @Override
    public Enumerator<T> iterator(){
        return new Enumerator<>(this);
    }

    /**
     * Reads the top without removing it and without changing version; throws when empty.
     */
    public T peek()
    {
        if(count == 0)  throw new InvalidStateException();
        return (T)items[count - 1];
    }

    public T pop()
    {
        if(count == 0)  throw new InvalidStateException();
        version++;
        Object result = items[--count];
        // Clearing the vacated slot drops the stack's reference to the popped item, keeping every
        // slot at or past count null.
        items[count] = null;
        return (T)result;
    }

    /**
     * Grows only when full or unallocated: an empty or missing array becomes 16 slots; otherwise
     * capacity doubles, e.g. count 16 becomes 32.
     */
    public void push(T item)
    {
        byte resize_factor = 2;
        if(items == null || count == items.length)
        {
            int new_capacity = 16;
            if(items == null)
                items = new Object[new_capacity];
            if(count != 0)
                new_capacity = count * resize_factor;
            items = Arrays.copyOf(items, new_capacity);
        }
        version++;
        items[count++] = item;
    }

    @Override
    public int size()
    {
        return count;
    }

    /**
     * When the given array can hold count elements, it is filled top-first from index 0 and
     * returned, and its later slots are left as they were. Otherwise a new array of the same
     * component type and exactly count length is built and returned.
     */
    public <T> T[] toArray(T resultArray[])
    {
        Class<?> elementType;
        if(resultArray.length >= count)
        {
            copyTo(ArrayBase2.asVector(resultArray), 0);
        } else
        {
            elementType = resultArray.getClass().getComponentType();
            ArrayBase2 result_buffer = ArrayBase2.createVector(TypeUtil.fromClass(elementType), count);
            copyTo(result_buffer, 0);
            T result[] = (T[])ArrayBase2.getRawArray(result_buffer);
            return result;
        }
        return resultArray;
    }

    /**
     * Shrinks to exactly count only when under 90 percent of the slots are used. For example, 10
     * of 16 slots (10 < 14.4) trims the array to 10, while 15 of 16 keeps it. version is bumped
     * even when nothing is trimmed.
     */
    public void trimExcess()
    {
        if(items != null && (double)count < (double)items.length * 0.90000000000000002D)
            items = Arrays.copyOf(items, count);
        version++;
    }
    @Marker
    public static class Enumerator<T> extends CloneableBase<Enumerator> implements IGenericEnumerator<T>, Disposable2 {
        private boolean sameState(final Enumerator obj) {
            return ObjectUtils.areEqual(obj.stack, this.stack) && obj.index == this.index && obj.version == this.version;
        }

        public static boolean equals(final Enumerator value, final Enumerator obj) {
            return value.equals(obj);
        }

        @Override
        public Enumerator Clone() {
            final Enumerator thisClone = new Enumerator();
            this.CloneTo(thisClone);
            return thisClone;
        }

        @Override
        public void CloneTo(final Enumerator to) {
            to.stack = this.stack;
            to.index = this.index;
            to.version = this.version;
        }

        @Override
        public Object clone()  {
            return this.Clone();
        }

        public Enumerator() {
        }

        /**
         * Records the stack's current version; any later push, pop, clear or trimExcess makes
         * hasNext and reset throw.
         */
        public Enumerator(final Stack<T> t) {
            this.stack = t;
            this.index = -2;
            this.version = Stack.getVersion(t);
        }

        @Override
        public void dispose() {
            // Setting index to -1 makes hasNext return false and next throw until reset.
            this.index = -1;
        }

        @Override
        public boolean equals(final Object obj) {
            boolean result = false;
            assert obj != null;
            if (!ObjectUtils.referenceEquals((Object)null, obj)) {
                if (ObjectUtils.referenceEquals((Object)this, obj)) {
                    result = true;
                }
                else if (obj instanceof Enumerator) {
                    result = this.sameState((Enumerator)obj);
                }
            }
            return result;
        }

        @Override
        public boolean hasNext() {
            if (this.version != Stack.getVersion(this.stack)) {
                throw new IllegalStateException();
            }
            // walk from the top of the stack downwards
            if (this.index == -2) {
                this.index = Stack.getCount(this.stack);
            }
            // Trace for count 2: the first call sets index to 2 and returns true at index 1, the
            // second returns true at index 0, and the third returns false at index -1. Later calls
            // short-circuit and stay false. For an empty stack, the first call ends at -1 and
            // returns false.
            return this.index != -1 && --this.index != -1;
        }

        @Override
        public int hashCode() {
            // Mixes the stack's hash, index and version with the multiplier 31.
            return (((this.stack != null) ? this.stack.hashCode() : 0) * 31 + this.index) * 31 + this.version;
        }

        @Override
        public T next() {
            // Throws before the first hasNext (index -2) and after the end (index -1).
            if (this.index < 0) {
                throw new InvalidStateException();
            }
            return (T)Stack.getItems(this.stack)[this.index];
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        @Override
        public void reset() {
            if (this.version != Stack.getVersion(this.stack)) {
                throw new IllegalStateException();
            }
            // Returns to -2 so the next hasNext rereads count. The recorded version is not
            // refreshed, so a stack changed since creation still fails here.
            this.index = -2;
        }

        private Stack<T> stack;

        private int index;

        private int version;

        private static final int NOT_STARTED = -1;

        private static final int BEFORE_START = -2;
    }

    /**
     * Null until a capacity or collection constructor or the first push allocates it; slots at
     * count and beyond are kept null.
     */
    private Object[] items;

    /**
     * Number of live elements; the top is at count - 1.
     */
    private int count;

    /**
     * Change counter that each Enumerator compares against its recorded value.
     */
    private int version;

    private static final int defaultCapacity = 16;
}
