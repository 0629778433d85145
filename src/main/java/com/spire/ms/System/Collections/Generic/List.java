/*
 * Implements an index-addressable generic list that serves both the project's IGenericList
 * interface and java.util.List. The outer class keeps elements in the Object array items, with
 * count marking how many leading slots are live. It grows the array through ensureCapacity and
 * moves elements through shiftRange. Most mutators increment version, and Enumerator compares that
 * counter to detect changes made during enumeration. The nested ListInternalized, produced by
 * fromJava, overrides the public methods to read and write a wrapped java.util.List instead of the
 * array. Itr and ListItr provide java.util.ListIterator support by reading the outer array through
 * the static getItems and getCount accessors.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.ArrayUtils4;
import com.spire.pdf.packages.CloneableBase;
import com.spire.pdf.packages.InvalidStateException;
import com.spire.pdf.packages.ComparatorAdapter;
import com.spire.pdf.packages.CalendarException;
import com.spire.pdf.packages.ByteStreamReader;
import com.spire.pdf.packages.TripleValue;
import com.spire.pdf.packages.AsyncComparator;
import com.spire.pdf.packages.NameKeyDecoder;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.Task3;
import com.spire.pdf.packages.OperationBase2;
import com.spire.pdf.packages.NotImplementedException;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.Document4;
import com.spire.pdf.packages.ElementAction;
import com.spire.pdf.packages.TextCodecAlt;
import com.spire.pdf.packages.ObjectUtils;
import com.spire.pdf.packages.Disposable2;
import com.spire.pdf.packages.EcPointDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * 表示可按索引访问的对象的强类型列表。提供用于对列表进行搜索、排序和操作的方法
 *
 */
@Marker
public class List<T> implements IGenericList<T>, java.util.List<T> {
    /**
     * 以 java.util.List 作为底层存储的 List 实现
     */
    static class ListInternalized<T> extends List<T> {
        /**
         * The wrapped list that every method overridden in this subclass reads and writes; the
         * inherited items array and count are not consulted by these overrides.
         */
        private java.util.List<T> backing;
        /**
         * Shadows the outer version field so getVersion, and through it Enumerator, sees this
         * subclass's counter. Most mutating overrides increment it; setCapacity does not.
         */
        private int version;

        public ListInternalized() {
            backing = new ArrayList<T>();
        }

        /**
         * A null source throws before backing is assigned. Each element then goes through addItem,
         * so version ends equal to the number of elements copied.
         */
        public ListInternalized(IGenericEnumerable<T> collection) {
            if (collection == null) {
                throw new NullValueException(TextCodecAlt.decodeText(""));
            }

            backing = new ArrayList<T>();
            appendEnumerable(collection);
        }

        /**
         * A negative capacity is rejected; otherwise the value only sizes the new ArrayList's
         * initial storage and does not add elements.
         */
        public ListInternalized(int capacity) {
            if (capacity < 0) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            backing = new ArrayList<T>(capacity);
        }

        /**
         * Wraps the caller's list directly rather than copying it, so later changes through this
         * object appear in that list and the reverse. The super calls first fill the inherited
         * array with the same elements; once backing is assigned, the overrides use only backing.
         * A null argument fails at elements.size() with NullPointerException.
         */
        public ListInternalized(java.util.List<T> elements) {
            super(elements.size());
            for (T tElement : elements) {
                super.addItem(tElement);
            }
            backing = elements;
        }

        /**
         * Index and count are widened to unsigned longs before adding, so their sum cannot
         * overflow int. On a 4-element list, index 2 with count 3 gives 5 > 4 and throws
         * ArgumentException, while index 1 with count 3 passes. Negative inputs are rejected by
         * the two earlier checks.
         */
        private void checkRange(int index, int count) {
            if (index < 0) {
                throw new CalendarException(TextCodecAlt.decodeText(""));
            }
            if (count < 0) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            if ((index & 4294967295L) + (count & 4294967295L) > (backing.size() & 4294967295L)) {
                throw new ArgumentException(TextCodecAlt.decodeText(""));
            }
        }

        /**
         * Accepts 0 through size inclusive, so the slot just past the last element counts as
         * valid; it is used for insert positions and for search start indexes.
         */
        private void checkInsertIndex(int index) {
            if (index < 0 || (index & 4294967295L) > (backing.size() & 4294967295L)) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
        }

        /**
         * Scans forward over [startIndex, startIndex + count) and returns the first index whose
         * element satisfies the predicate, or -1. The caller must validate the range first,
         * because this loop does no bounds checking of its own.
         */
        private int findMatchIndex(int startIndex, int count, OperationBase2<T> match) {
            int endIndex = startIndex + count;

            for (int i = startIndex; i < endIndex; i++) {
                if (match.apply(backing.get(i))) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * 校验谓词不为 null
         *
         * @param match 这个方法定义的测试
         */
        public static <T> void checkPredicate(OperationBase2<T> match) {
            // Shared by every predicate-taking method, so a null predicate fails before any
            // element is tested.
            if (match == null) {
                throw new NullValueException(TextCodecAlt.decodeText(""));
            }
        }

        /**
         * Builds an array-backed outer List, not another wrapper, and appends matches in list
         * order. If nothing matches, the result is empty rather than null.
         */
        private List<T> collectMatches(OperationBase2<T> match) {
            List<T> matches = new List<T>();

            for (int i = 0; i < size(); i++) {
                if (match.apply(backing.get(i))) {
                    matches.addItem(backing.get(i));
                }
            }

            return matches;
        }

        /**
         * Tests indexes from endIndex - 1 down to startIndex. For start 0 and count 3 it tries 2,
         * then 1, then 0. A count of 0 tests nothing and returns -1.
         */
        private int findLastMatchIndex(int startIndex, int count, OperationBase2<T> match) {
            int endIndex = startIndex + count;

            // Read backwards through the list.
            for (int i = endIndex; i != startIndex; ) {
                i--;
                if (match.apply(backing.get(i))) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Routes each element through addItem, so version rises once per appended element.
         */
        private void appendEnumerable(IGenericEnumerable<T> collection) {
            Iterator<T> iterator = collection.iterator();
            while (iterator.hasNext()) {
                T tValue = iterator.next();
                addItem(tValue);
            }
        }

        /**
         * Version is bumped before the delegate call, so it changes even if ArrayList rejects the
         * index with IndexOutOfBoundsException.
         */
        @Override
        public void add(int index, T element) {
            ++version;
            backing.add(index, element);
        }

        @Override
        public boolean add(T t) {
            ++version;
            return backing.add(t);
        }

        @Override
        public boolean addAll(int index, Collection<? extends T> c) {
            ++version;
            return backing.addAll(index, c);
        }

        @Override
        public boolean addAll(Collection<? extends T> c) {
            ++version;
            return backing.addAll(c);
        }

        @Override
        public void addItem(T item) {
            backing.add(item);
            ++version;
        }

        /**
         * Version rises once per element inside appendEnumerable and once more afterwards, so
         * three elements raise it by four.
         */
        @Override
        public void addRange(IGenericEnumerable<T> collection) {
            if (collection == null) {
                throw new NullValueException(TextCodecAlt.decodeText(""));
            }
            appendEnumerable(collection);
            ++version;
        }

        /**
         * Null elements in the array are appended as ordinary values. As with the enumerable
         * overload, version rises once per item plus one.
         */
        @Override
        public void addRange(T[] items) {
            if (items == null) {
                throw new NullValueException(ByteStreamReader.xorDecode(""));
            }
            for (T item : items) {
                addItem(item);
            }
            ++version;
        }

        @Override
        public ReadOnlyCollection<T> asReadOnly() {
            return new ReadOnlyCollection<T>(this);
        }

        /**
         * Validates the range against backing, then searches a fresh array from backing.toArray().
         * Each call therefore copies the whole list before searching.
         */
        @Override
        public int binarySearch(int index, int count, T item, Comparator<T> comparer) {
            checkRange(index, count);
            return ArrayUtils4.binarySearchInRangeChecked(backing.toArray(), index, count, item, comparer);
        }

        /**
         * Searches a copy of the full list with ArrayUtils4's default comparison; the list must
         * already be sorted in that order.
         */
        @Override
        public int binarySearch(T item) {
            return ArrayUtils4.binarySearchInRange(backing.toArray(), 0, backing.size(), item);
        }

        @Override
        public int binarySearch(T item, Comparator<T> comparer) {
            return ArrayUtils4.binarySearchInRangeChecked(backing.toArray(), 0, backing.size(), item, comparer);
        }

        @Override
        public void clear() {
            backing.clear();
            ++version;
        }

        /**
         * A null argument is matched by identity, because equals cannot be called on null.
         * Otherwise o.equals(element) decides, so the argument's equals method defines a match.
         */
        @Override
        public boolean contains(Object o) {
            if (o == null) {
                for (int i = 0; i < backing.size(); i++) {
                    if (get(i) == null) {
                        return true;
                    }
                }
                return false;
            }

            for (int i = 0; i < backing.size(); i++) {
                if (o.equals(get(i))) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Delegates to the wrapped list's own containsAll instead of looping over contains.
         */
        @Override
        public boolean containsAll(Collection<?> c) {
            return backing.containsAll(c);
        }

        /**
         * Uses the same null-versus-equals split as contains, but reads backing directly rather
         * than going through get.
         */
        @Override
        public boolean containsItem(T item) {
            if (item == null) {
                for (int i = 0; i < backing.size(); i++) {
                    if (backing.get(i) == null) {
                        return true;
                    }
                }
                return false;
            }

            for (int i = 0; i < backing.size(); i++) {
                if (item.equals(backing.get(i))) {
                    return true;
                }
            }

            return false;
        }

        /**
         * The List(int) constructor only allocates an array and leaves count at 0. The converted
         * values are therefore written straight into getItems(list), and setCount then publishes
         * the size. Without setCount the result would report size 0 despite the filled array.
         */
        @Override
        public <TOutput> List<TOutput> convertAll(Task3<T, TOutput> converter) {
            if (converter == null) {
                throw new NullValueException(ByteStreamReader.xorDecode(""));
            }
            List<TOutput> list = new List<TOutput>(backing.size());
            for (int i = 0; i < backing.size(); i++) {
                List.getItems(list)[i] = converter.compute(get_Item(i));
            }
            List.setCount(list, backing.size());
            return list;
        }

        /**
         * The source range is checked against backing. Destination bounds are left to
         * copyElementsChecked, which copies from a snapshot array.
         */
        @Override
        public void copyTo(int index, T[] array, int arrayIndex, int count) {
            checkRange(index, count);
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(backing.toArray()), index, ArrayBase2.asVector(array), arrayIndex, count);
        }

        /**
         * Only one-dimensional destinations whose lower bound is 0 are accepted; the whole list is
         * copied starting at index.
         */
        @Override
        public void copyTo(ArrayBase2 array, int index) {
            if (array == null) {
                throw new NullValueException(ByteStreamReader.xorDecode(""));
            }
            if (array.getRank() > 1 || array.getLowerBound(0) != 0) {
                throw new ArgumentException(TextCodecAlt.decodeText(""));
            }
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(backing.toArray()), 0, array, index, backing.size());
        }

        /**
         * Copies every element to the start of array; copyToTArray below differs only in taking
         * the destination offset.
         */
        @Override
        public void copyTo(T[] array) {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(backing.toArray()), 0, ArrayBase2.asVector(array), 0, backing.size());
        }

        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(backing.toArray()), 0, ArrayBase2.asVector(array), arrayIndex, backing.size());
        }

        @Override
        public boolean exists(OperationBase2<T> match) {
            checkPredicate(match);
            return findMatchIndex(0, backing.size(), match) != -1;
        }

        /**
         * Returns null when nothing matches, so a matching null element cannot be told apart from
         * no match.
         */
        @Override
        public T find(OperationBase2<T> match) {
            checkPredicate(match);
            int index = findMatchIndex(0, backing.size(), match);
            return index != -1 ? backing.get(index) : null;
        }

        @Override
        public List<T> findAll(OperationBase2<T> match) {
            checkPredicate(match);
            return collectMatches(match);
        }

        @Override
        public int findIndex(int startIndex, int count, OperationBase2<T> match) {
            checkPredicate(match);
            checkRange(startIndex, count);
            return findMatchIndex(startIndex, count, match);
        }

        /**
         * Because checkInsertIndex allows startIndex equal to size, that value searches zero
         * elements and returns -1.
         */
        @Override
        public int findIndex(int startIndex, OperationBase2<T> match) {
            checkPredicate(match);
            checkInsertIndex(startIndex);
            return findMatchIndex(startIndex, backing.size() - startIndex, match);
        }

        @Override
        public int findIndex(OperationBase2<T> match) {
            checkPredicate(match);
            return findMatchIndex(0, backing.size(), match);
        }

        /**
         * Searches from the end of the list, so among several matches the one with the highest
         * index is returned.
         */
        @Override
        public T findLast(OperationBase2<T> match) {
            checkPredicate(match);
            int index = findLastMatchIndex(0, backing.size(), match);
            return index == -1 ? null : get_Item(index);
        }

        /**
         * startIndex names the last index examined, and the range is converted to its first index
         * as startIndex - count + 1. For startIndex 5 and count 3 that gives 3, so indexes 5, 4
         * and 3 are tested in that order. checkRange then validates the converted range.
         */
        @Override
        public int findLastIndex(int startIndex, int count, OperationBase2<T> match) {
            checkPredicate(match);
            int firstIndex = (startIndex - count) + 1;
            checkRange(firstIndex, count);
            return findLastMatchIndex(firstIndex, count, match);
        }

        /**
         * Covers indexes 0 through startIndex inclusive, which is why startIndex + 1 is passed as
         * the count.
         */
        @Override
        public int findLastIndex(int startIndex, OperationBase2<T> match) {
            checkPredicate(match);
            checkInsertIndex(startIndex);
            return findLastMatchIndex(0, startIndex + 1, match);
        }

        @Override
        public int findLastIndex(OperationBase2<T> match) {
            checkPredicate(match);
            return findLastMatchIndex(0, backing.size(), match);
        }

        /**
         * Invokes the action in index order and re-reads size on each pass.
         */
        @Override
        public void forEach(ElementAction<T> action) {
            if (action == null) {
                throw new NullValueException(TextCodecAlt.decodeText(""));
            }

            for (int i = 0; i < backing.size(); i++) {
                action.invoke(backing.get(i));
            }
        }

        @Override
        public T get(int index) {
            return backing.get(index);
        }

        /**
         * The wrapped list exposes no capacity, so the element count is reported in its place.
         */
        @Override
        public int getCapacity() {
            return backing.size();
        }

        /**
         * Copies the range into a new array and adopts it through the private List(T[], int)
         * constructor. The result is an independent array-backed list, not a view of backing.
         */
        @Override
        public List<T> getRange(int index, int count) {
            checkRange(index, count);
            Object[] array = new Object[count];
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(backing.toArray()), index, ArrayBase2.asVector(array), 0, count);
            return new List<T>((T[]) array, count);
        }

        /**
         * 获取可用于同步访问 Array 的对象
         *
         * @return
         */
        @Override
        public Object getSyncRoot() {
            return this;
        }

        @Override
        public T get_Item(int index) {
            return backing.get(index);
        }

        /**
         * Overrides the outer accessor so that an Enumerator created over this wrapper reads this
         * subclass's counter.
         */
        @Override
        public int getVersion() {
            return version;
        }

        @Override
        public int indexOf(Object o) {
            return backing.indexOf(o);
        }

        /**
         * Searches from startIndex to the end on a snapshot array; a startIndex equal to size
         * gives a zero-length search.
         */
        @Override
        public int indexOf(T item, int startIndex) {
            checkInsertIndex(startIndex);
            return ArrayBase2.indexOfRange(backing.toArray(), item, startIndex, backing.size() - startIndex);
        }

        /**
         * Validates with the same unsigned sum as checkRange but throws CalendarException instead
         * of ArgumentException when the range runs past the end.
         */
        @Override
        public int indexOf(T item, int startIndex, int count) {
            if (startIndex < 0) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            if (count < 0) {
                throw new CalendarException(TextCodecAlt.decodeText(""));
            }
            if ((startIndex & 4294967295L) + ((long) (count & 4294967295L)) > (backing.size() & 4294967295L)) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            return ArrayUtils4.indexOfObjectRange(backing.toArray(), item, startIndex, count);
        }

        @Override
        public int indexOfItem(T item) {
            return backing.indexOf(item);
        }

        /**
         * Performs no validation of its own; ArrayList.add throws IndexOutOfBoundsException for an
         * index outside 0..size.
         */
        @Override
        public void insertItem(int index, T item) {
            backing.add(index, item);
            ++version;
        }

        /**
         * A null collection is rejected before the index. Version is bumped once at the end,
         * however many elements are inserted.
         */
        @Override
        public void insertRange(int index, IGenericEnumerable<T> collection) {
            if (collection == null) {
                throw new NullValueException(ByteStreamReader.xorDecode(""));
            }
            if (index < 0 || (index & 4294967295L) > (backing.size() & 4294967295L)) {
                throw new CalendarException(TextCodecAlt.decodeText(""));
            }

            // When inserting the list into itself, the elements are copied to an array first.
            // Iterating this list while inserting into it would grow it as it goes and change
            // version under the Enumerator. For [a, b] inserted at index 1, the copy [a, b]
            // produces [a, a, b, b].
            if (collection == this) {
                Object[] items = new Object[size()];
                copyTo((T[]) items);
                for (Object itemObj : items) {
                    T item = (T) itemObj;
                    backing.add(index++, item);
                }
            } else {
                // Each element is inserted at the next position after the previous one, so the
                // source order is preserved.
                Iterator<T> it = collection.iterator();
                while (it.hasNext()) {
                    T t = it.next();
                    backing.add(index++, t);
                }
            }
            ++version;
        }

        @Override
        public boolean isEmpty() {
            return size() == 0;
        }

        /**
         * 获取一个值，该值指示该 List 是否具有固定大小
         *
         * @return
         */
        @Override
        public boolean isFixedSize() {
            return false;
        }

        /**
         * 获取一个值，该值指示该 IList 是否为只读
         *
         * @return
         */
        @Override
        public boolean isReadOnly() {
            return false;
        }

        /**
         * 获取一个值，该值指示是否同步对 Array 的访问（线程安全）
         *
         * @return
         */
        @Override
        public boolean isSynchronized() {
            return false;
        }

        /**
         * Returns an Enumerator rather than an ArrayList iterator, so a for-each loop over this
         * wrapper follows Enumerator's hasNext-advances protocol.
         */
        @Override
        public Enumerator<T> iterator() {
            return new Enumerator<T>(this);
        }

        /**
         * An empty list returns -1 without calling the helper; otherwise the search runs backward
         * from the last index over all size elements.
         */
        @Override
        public int lastIndexOf(Object o) {
            return backing.size() == 0 ? -1 : ArrayUtils4.lastIndexOfObject(backing.toArray(), o, backing.size() - 1, backing.size());
        }

        /**
         * Searches backward from index down to 0, so index + 1 elements are examined.
         */
        @Override
        public int lastIndexOf(T item, int index) {
            checkInsertIndex(index);
            return ArrayUtils4.lastIndexOfObject(backing.toArray(), item, index, index + 1);
        }

        /**
         * Rejects a negative index, a negative count, and any range that would start before 0. For
         * example, index 2 with count 4 gives 2 - 4 + 1 = -1 and throws. The upper end of the
         * range is left to the helper.
         */
        @Override
        public int lastIndexOf(T item, int index, int count) {
            if (index < 0) {
                throw new CalendarException("", Integer.valueOf(index), TextCodecAlt.decodeText(""));
            }
            if (count < 0) {
                throw new CalendarException(ByteStreamReader.xorDecode(""), Integer.valueOf(count), TextCodecAlt.decodeText(""));
            }
            if (index - count + 1 < 0) {
                throw new CalendarException(ByteStreamReader.xorDecode(""), Integer.valueOf(count), TextCodecAlt.decodeText(""));
            }

            return ArrayUtils4.lastIndexOfObject(backing.toArray(), item, index, count);
        }

        /**
         * Returns the wrapped list's own iterator, so changes made through it go straight to
         * backing without touching version.
         */
        @Override
        public ListIterator listIterator() {
            return backing.listIterator();
        }

        @Override
        public ListIterator listIterator(int index) {
            return backing.listIterator(index);
        }

        @Override
        public T remove(int index) {
            ++version;
            return backing.remove(index);
        }

        /**
         * Version is bumped even when no element equal to o is present.
         */
        @Override
        public boolean remove(Object o) {
            ++version;
            return backing.remove(o);
        }

        /**
         * Removes matches in place by compaction. The first loop finds the first match i; then j
         * walks the rest, copying each non-matching element down to i. The leftover j - i trailing
         * slots are removed afterwards. For [1, 2, 3, 4] with an even-number test: i = 1, 3 is
         * moved to index 1, and the last two slots are dropped, leaving [1, 3] and returning 2.
         * When nothing matches, 0 is returned and version is unchanged.
         */
        @Override
        public int removeAll(OperationBase2<T> match) {
            checkPredicate(match);
            int i = 0;
            while (i < backing.size()) {
                if (match.apply(backing.get(i))) {
                    break;
                }
                i++;
            }
            if (i != backing.size()) {
                ++version;
                int j = i + 1;

                while (j < backing.size()) {
                    if (!match.apply(backing.get(j))) {
                        backing.set(i++, backing.get(j));
                    }
                    j++;
                }
                // The surplus slots are removed from the end, so the ArrayList never has to shift
                // remaining elements on these removals.
                if (j - i > 0) {
                    int removed = 0;
                    while (removed < j - i) {
                        backing.remove(backing.size() - 1);
                        removed++;
                    }
                }
                return j - i;
            }
            return 0;
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            ++version;
            return backing.removeAll(c);
        }

        /**
         * The unsigned comparison also rejects index equal to size, so only 0..size-1 is accepted.
         */
        @Override
        public void removeAt(int index) {
            if (index < 0 || (index & 4294967295L) >= (backing.size() & 4294967295L)) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            backing.remove(index);
            ++version;
        }

        /**
         * Locates the first equal element through backing.indexOf; removeAt then bumps version
         * only when an element is actually removed.
         */
        @Override
        public boolean removeItem(T item) {
            int index = indexOfItem(item);
            if (index != -1) {
                removeAt(index);
            }
            return index != -1;
        }

        /**
         * Later elements shift down after each removal, so the same index is removed count times.
         * A count of 0 passes checkRange and leaves both the list and version untouched.
         */
        @Override
        public void removeRange(int index, int count) {
            checkRange(index, count);
            if (count > 0) {
                int i = 0;
                while (i < count) {
                    backing.remove(index);
                    i++;
                }
                ++version;
            }
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            ++version;
            return backing.retainAll(c);
        }

        @Override
        public void reverse() {
            reverse(0, size());
        }

        /**
         * Swaps pairs from both ends inward. With an odd count the middle element stays in place.
         * A count of 0 or 1 swaps nothing but still bumps version.
         */
        @Override
        public void reverse(int index, int count) {
            checkRange(index, count);
            int i = index;
            int j = index + count - 1;
            while (i < j) {
                T temp = backing.get(i);
                backing.set(i++, backing.get(j));
                backing.set(j--, temp);
            }
            ++version;
        }

        @Override
        public T set(int index, T element) {
            ++version;
            return backing.set(index, element);
        }

        /**
         * Pads backing with nulls up to value, so unlike the array-backed version, this grows
         * size. For size 3 and value 5, two nulls are appended and size becomes 5. A value below
         * size throws, and version is not changed.
         */
        @Override
        public void setCapacity(int value) {
            if ((value & 4294967295L) < (backing.size() & 4294967295L)) {
                throw new CalendarException();
            }

            int count = value - backing.size();

            for (int i = 0; i < count; i++) {
                backing.add(null);
            }
        }

        /**
         * checkInsertIndex permits index equal to size, so the explicit equality test is what
         * limits writes to the existing indexes 0..size-1.
         */
        @Override
        public void set_Item(int index, T item) {
            checkInsertIndex(index);
            if (index == backing.size()) {
                throw new CalendarException(ByteStreamReader.xorDecode(""));
            }
            backing.set(index, item);
            ++version;
        }

        @Override
        public int size() {
            return backing.size();
        }

        /**
         * A null comparator makes Collections.sort use natural ordering, so the elements must be
         * mutually Comparable.
         */
        @Override
        public void sort() {
            Collections.sort(backing, null);
            ++version;
        }

        /**
         * The range is sorted as a subList view of backing, which reorders backing in place. Each
         * element of that view is then written back to its position.
         */
        @Override
        public void sort(int index, int count, Comparator<T> comparer) {
            checkRange(index, count);
            java.util.List<T> range = backing.subList(index, index + count);
            Collections.sort(range, comparer);

            for (int i = 0; i < count; i++) {
                backing.set(index + i, range.get(i));
            }
            ++version;
        }

        /**
         * Wraps the comparer's compareValues in an anonymous Comparator so the standard
         * Collections.sort can use it over the whole list.
         */
        @Override
        public void sort(final AsyncComparator<T> comparer) {
            if (comparer == null) {
                throw new NullValueException(TextCodecAlt.decodeText(""));
            }
            Collections.sort(backing, new Comparator<T>() {
                @Override
                public int compare(T o1, T o2) {
                    return comparer.compareValues(o1, o2);
                }
            });
            ++version;
        }

        @Override
        public void sort(Comparator<? super T> c) {
            Collections.sort(backing, c);
            ++version;
        }

        /**
         * Returns the wrapped list's subList, which under the java.util.List contract is a view,
         * so writes through it reach backing.
         */
        @Override
        public java.util.List<T> subList(int fromIndex, int toIndex) {
            return backing.subList(fromIndex, toIndex);
        }

        @Override
        public Object[] toArray() {
            return backing.toArray();
        }

        @Override
        public <T1> T1[] toArray(T1[] array) {
            return backing.toArray(array);
        }

        /**
         * 将容量设置为列表中元素的实际计数
         */
        @Override
        public void trimExcess() {
            // With value equal to size, setCapacity appends zero nulls, so the list is left as it
            // is.
            setCapacity(backing.size());
        }

        /**
         * An empty list yields true. The scan stops at the first element that fails the predicate.
         */
        @Override
        public boolean trueForAll(OperationBase2<T> match) {
            checkPredicate(match);
            for (int i = 0; i < backing.size(); i++) {
                if (!match.apply(backing.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 枚举器
     *
     */
    @Marker
    public static class Enumerator<T> extends CloneableBase<Enumerator<T>> implements IGenericEnumerator<T>, Disposable2 {
        /**
         * The list being enumerated. CloneTo shares this reference rather than copying the list.
         */
        private List<T> list;
        /**
         * Position of the next element hasNext will load. It is set to size + 1 once the end is
         * reached, which next treats as exhausted.
         */
        private int index;
        /**
         * The list's version captured at construction; hasNext and reset compare it against the
         * live value.
         */
        private int version;
        /**
         * The element most recently loaded by hasNext, which next returns.
         */
        private T current;

        /**
         * Starts with an empty outer List so list is never null in a default-constructed
         * enumerator.
         */
        public Enumerator() {
            this.list = new List<T>();
        }

        /**
         * Replaces the placeholder list from this() with the target and snapshots its current
         * version.
         */
        public Enumerator(List<T> list) {
            this();
            this.list = list;
            this.version = list.getVersion();
        }

        /**
         * Delegates to the instance equals, so v1 must not be null.
         */
        public static boolean equals(final Enumerator<?> v1, final Enumerator<?> v2) {
            return v1.equals(v2);
        }

        /**
         * Used by reset so that rewinding a list that has changed since construction throws
         * instead.
         */
        private void checkVersion() {
            if (this.version != this.list.getVersion()) {
                throw new InvalidStateException(NameKeyDecoder.decodeName(""));
            }
        }

        /**
         * Two enumerators match when all four fields agree, compared through
         * ObjectUtils.valuesEqual for the reference-typed ones.
         */
        private boolean stateEquals(Enumerator<T> other) {
            return ObjectUtils.valuesEqual(other.list, this.list)
                    && other.index == this.index
                    && other.version == this.version
                    && ObjectUtils.valuesEqual(other.current, this.current);
        }

        @Override
        public Enumerator<T> Clone() {
            Enumerator<T> copy = new Enumerator<T>();
            this.CloneTo(copy);
            return copy;
        }

        /**
         * Copies all four fields, so the copy continues from the same position over the same list
         * but advances independently afterwards.
         */
        @Override
        public void CloneTo(Enumerator<T> copy) {
            copy.list = this.list;
            copy.index = this.index;
            copy.version = this.version;
            copy.current = this.current;
        }

        @Override
        public Object clone() {
            return Clone();
        }

        @Override
        public void dispose() {
            // Nothing to do
        }

        /**
         * The assert fires only when assertions are enabled. Otherwise a null obj reaches the
         * labeled block and yields false. Identity gives true, another Enumerator is compared by
         * state, and anything else gives false.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result;

            assert obj != null;

            label_12:
            {
                if (!ObjectUtils.referenceEquals(null, obj)) {
                    if (ObjectUtils.referenceEquals(this, obj)) {
                        result = true;
                        break label_12;
                    }

                    if (obj instanceof Enumerator) {
                        result = this.stateEquals((Enumerator<T>) ((Enumerator) obj));
                        break label_12;
                    }
                }

                result = false;
            }

            return result;
        }

        /**
         * Unlike java.util.Iterator, this method both tests and advances. Each call that finds an
         * element stores it in current and moves index forward, so calling it twice skips an
         * element. For [x, y]: the first call loads x (index 1), next returns x, the second call
         * loads y (index 2), and the third sets index to 3 and returns false.
         */
        @Override
        public boolean hasNext() {
            boolean flag = false;
            if (this.version != this.list.getVersion()) {
                throw new InvalidStateException(TripleValue.xorDecode(""));
            }
            if (this.index >= 0) {
                if (this.index < this.list.size()) {
                    this.current = this.list.get_Item(this.index++);
                    flag = true;
                } else {
                    this.index = this.list.size() + 1;
                }
            }
            return flag;
        }

        /**
         * Combines the same four fields that stateEquals compares, using the usual multiply-by-31
         * scheme, so enumerators that are equal hash equally.
         */
        @Override
        public int hashCode() {
            int result = this.list != null ? this.list.hashCode() : 0;
            result = 31 * result + this.index;
            result = 31 * result + this.version;
            return 31 * result + (this.current != null ? this.current.hashCode() : 0);
        }

        /**
         * Does not advance; it returns whatever hasNext last loaded. Before any hasNext call it
         * returns the initial null. After exhaustion, index equals size + 1 and the call throws.
         */
        @Override
        public T next() {
            if (this.index < 0 || this.index >= this.list.size() + 1) {
                throw new InvalidStateException(NameKeyDecoder.decodeName(""));
            }
            return this.current;
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        /**
         * Checks the version first, then rewinds index to 0; current and the stored version are
         * left as they are.
         */
        @Override
        public void reset() {
            this.checkVersion();
            this.index = 0;
        }
    }

    /**
     * A standard cursor iterator that reads the enclosing List's array directly via getItems and
     * getCount.
     */
    private class Itr<T> implements Iterator<T> {
        /**
         * Index of the element the next call to next will return.
         */
        public int cursor;
        /**
         * Index of the element last returned by next or previous, or -1 when there is none or it
         * was consumed by remove or add; remove and set require it to be non-negative.
         */
        public int lastRet = -1;

        @Override
        public boolean hasNext() {
            return cursor != List.getCount(List.this);
        }

        /**
         * Past count it throws NoSuchElementException. A cursor beyond the array's length, which
         * can happen if the list shrank its array, is reported as ConcurrentModificationException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            int i = cursor;
            if (i >= List.getCount(List.this))
                throw new NoSuchElementException();
            Object[] elementData = List.getItems(List.this);
            if (i >= elementData.length)
                throw new ConcurrentModificationException();
            cursor = i + 1;
            return (T) elementData[lastRet = i];
        }

        /**
         * Removes through the outer remove(int), then moves the cursor back to lastRet so the
         * element that shifted down is not skipped. Clearing lastRet makes a second remove without
         * another next throw IllegalStateException.
         */
        @Override
        public void remove() {
            if (lastRet < 0)
                throw new IllegalStateException();
            try {
                List.this.remove(lastRet);
                cursor = lastRet;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }


    /**
     * The starting index is stored as given, without validation here. previous and next then check
     * bounds as they move.
     */
    private class ListItr extends Itr<T> implements ListIterator<T> {
        public ListItr(int index) {
            super();
            cursor = index;
        }

        public boolean hasPrevious() {
            return cursor != 0;
        }

        public int nextIndex() {
            return cursor;
        }

        /**
         * Returns -1 when the cursor is at the start.
         */
        public int previousIndex() {
            return cursor - 1;
        }

        /**
         * Moves the cursor back one and returns that element. It also records lastRet so a
         * following set or remove acts on the same element.
         */
        @SuppressWarnings("unchecked")
        public T previous() {
            int i = cursor - 1;
            if (i < 0)
                throw new NoSuchElementException();
            Object[] elementData = List.getItems(List.this);
            if (i >= elementData.length)
                throw new ConcurrentModificationException();
            cursor = i;
            return (T) elementData[lastRet = i];
        }

        /**
         * Replaces the last returned element through the outer set, which validates the index via
         * get_Item and set_Item.
         */
        public void set(T e) {
            if (lastRet < 0)
                throw new IllegalStateException();
            try {
                List.this.set(lastRet, e);
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }

        /**
         * Inserts at the cursor and advances past the new element, so next returns the element
         * that followed it. lastRet is cleared, so set or remove needs a fresh next or previous.
         */
        public void add(T e) {
            try {
                int i = cursor;
                List.this.add(i, e);
                cursor = i + 1;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }


    /**
     * Shared zero-length array for empty lists. The first addItem replaces it through
     * ensureCapacity and Arrays.copyOf, so it is never written to.
     */
    public static Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Floor for growth: an empty list grows straight to four slots.
     */
    private static final int MIN_CAPACITY = 4;

    /**
     * Element storage. Only [0, count) holds live elements, and the array length is the capacity.
     */
    private Object[] items;
    /**
     * Number of live elements at the front of items.
     */
    private int count;
    /**
     * Incremented by most mutating methods; Enumerator compares it to detect changes.
     */
    private int version;

    /**
     * 初始化 List<T> 类的新实例
     */
    public List() {
        // Shares EMPTY_ARRAY, so no storage is allocated until the first element is added.
        items = EMPTY_ARRAY;
    }

    /**
     * 初始化 List<T> 类的新实例，该实例为空并且具有指定的初始容量
     *
     * @param capacity 列表最初可以存储的元素数
     */
    public List(int capacity) {
        // Allocates exactly capacity slots with count left at 0; a negative value throws.
        if (capacity < 0) {
            throw new CalendarException(Document4.decodeMessage(""));
        }
        this.items = new Object[capacity];
    }

    /**
     * 初始化 List<T> 类的新实例，它包含从指定集合复制的元素并且具有足够的容量来存放所复制的元素
     *
     * @param collection 其元素被复制到新列表中的集合
     */
    public List(IGenericEnumerable<T> collection) {
        // Starts from the shared empty array and appends through addItem, so capacity grows 4, 8,
        // 16 and so on as elements arrive.
        if (collection == null) {
            throw new NullValueException(EcPointDecoder.decodeString(""));
        }
        this.items = EMPTY_ARRAY;
        appendEnumerable(collection);
    }

    /**
     * Adopts the given array without copying it; getRange passes freshly created arrays, so
     * nothing else holds them.
     */
    private List(T[] items, int count) {
        this.items = items;
        this.count = count;
    }

    /**
     * Sets count directly with no check against the array length, so the caller must ensure
     * newCount does not exceed getItems(elements).length. It returns the value it stored.
     */
    public static int setCount(List<?> elements, int newCount) {
        elements.count = newCount;
        return newCount;
    }

    /**
     * Returns the live array itself, so writes through it change the list without bumping version.
     */
    public static Object[] getItems(List<?> elements) {
        return elements.items;
    }

    public static int getCount(List<?> elements) {
        return elements.count;
    }

    /**
     * Same unsigned-sum range rule as the wrapper's checkRange, here measured against this.count.
     */
    private void checkRange(int index, int count) {
        if (index < 0) {
            throw new CalendarException(EcPointDecoder.decodeString(""));
        }

        if (count < 0) {
            throw new CalendarException(Document4.decodeMessage(""));
        }

        if ((index & 4294967295L) + (count & 4294967295L) > (this.count & 4294967295L)) {
            throw new ArgumentException(EcPointDecoder.decodeString(""));
        }
    }

    /**
     * Allows 0 through count inclusive, so the position just after the last element is valid.
     */
    private void checkInsertIndex(int index) {
        if (index < 0 || (index & 4294967295L) > (this.count & 4294967295L)) {
            throw new CalendarException(Document4.decodeMessage(""));
        }
    }

    /**
     * 将指定集合的元素添加到此 IGenericList<T> 的末尾
     */
    private void appendEnumerable(IGenericEnumerable<T> collection) {
        // Each element goes through addItem, so version rises once per element.
        Iterator<T> iterator = collection.iterator();
        while (iterator.hasNext()) {
            addItem(iterator.next());
        }
    }

    /**
     * Moves the elements in [startIndex, count) by shift slots and adjusts count accordingly. For
     * a negative shift, startIndex first advances by -shift so the copy reads from just after the
     * removed block. For count 5 and shiftRange(1, -2), items 3 and 4 move to 1 and 2, count
     * becomes 3, and slots 3 and 4 are cleared. A positive shift needs spare capacity to have been
     * reserved already.
     */
    private void shiftRange(int startIndex, int shift) {
        if (shift < 0) {
            startIndex -= shift;
        }

        if (startIndex < count) {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(this.items), startIndex, ArrayBase2.asVector(this.items), startIndex + shift, count - startIndex);
        }

        this.count += shift;
        if (shift < 0) {
            // Nulls the slots vacated at the tail so the array does not keep references to removed
            // elements.
            ArrayUtils4.clearObjectRange(items, this.count, -shift);
        }
    }

    private void ensureCapacity(int min) {
        // min is the number of extra slots needed. The new capacity is the largest of twice the
        // current capacity, MIN_CAPACITY, and count + min. For capacity 4, count 4 and min 1 it
        // becomes 8; from an empty array it becomes 4; for count 10, capacity 10 and min 10 it
        // becomes 20.
        int newCapacity = count + min;
        if (newCapacity > items.length) {
            int capacity = getCapacity();
            int newCapacityMin = capacity * 2;
            if (newCapacityMin < MIN_CAPACITY) {
                newCapacityMin = MIN_CAPACITY;
            }
            if (newCapacityMin < newCapacity) {
                newCapacityMin = newCapacity;
            }
            setCapacity(newCapacityMin);
        }
    }

    /**
     * Forward linear scan over [startIndex, startIndex + count); the caller is responsible for
     * validating the range.
     */
    private int findMatchIndex(int startIndex, int count, OperationBase2<T> match) {
        int endIndex = startIndex + count;

        for (int i = startIndex; i < endIndex; i++) {
            if (match.apply((T) items[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 校验谓词不为 null
     *
     * @param match 这个方法定义的测试
     */
    public static <T> void checkPredicate(OperationBase2<T> match) {
        if (match == null) {
            throw new NullValueException(EcPointDecoder.decodeString(""));
        }
    }

    /**
     * 从起始索引处搜索并返回一个 List<T>，该对象包含此 IGenericList<T> 中与指定谓词定义的条件相匹配的元素
     *
     * @param match 定义要搜索的元素的条件
     *
     * @return 一个 List<T>，用于包含与指定谓词定义的条件相匹配的 IGenericList<T> 的所有元素。如果找不到此类元素，则返回一个空的 List<T>
     */
    private List<T> collectMatches(OperationBase2<T> match) {
        List<T> matches = new List<T>();

        for (int i = 0; i < count; i++) {
            if (match.apply((T) items[i])) {
                matches.addItem((T) items[i]);
            }
        }

        return matches;
    }

    /**
     * Wraps the given list without copying, so changes flow both ways; a null argument yields null
     * rather than an exception.
     */
    public static <T> List<T> fromJava(java.util.List<T> list) {
        return list == null ? null : new ListInternalized<T>(list);
    }

    /**
     * 获取反向遍历指定范围时第一个符合指定谓词条件的元素的索引。
     *
     * @param startIndex 范围的起始索引
     * @param count      元素数
     * @param match      这个方法定义的测试
     *
     * @return
     */
    private int findLastMatchIndex(int startIndex, int count, OperationBase2<T> match) {
        // The loop decrements before each test, so the first index examined is endIndex - 1 and
        // endIndex itself is never read.
        int endIndex = startIndex + count;

        // 向后遍历列表
        for (int i = endIndex; i != startIndex; ) {
            i--;
            if (match.apply((T) items[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 将 List<T> 转换为 java.util.List。
     *
     * @return 将 List<T> 对象转换为 jul List
     */
    public static <T> java.util.List<T> toJava(List<T> list) {
        // No conversion is needed, because List already implements java.util.List; the same object
        // is returned.
        return list;
    }

    /**
     * 将元素插入此 List<T> 中的指定索引处
     *
     * @param index
     * @param item
     */
    public void add(int index, T item) {
        // Delegates to insertItem, which validates the index against 0..count.
        insertItem(index, item);
    }

    /**
     * 将给定对象添加到此 List 的末尾
     *
     * @param item
     *
     * @return
     */
    public boolean add(T item) {
        // addItem grows the list on every call, so the size comparison makes this return true.
        int origSize = count;
        addItem(item);
        return origSize != count;
    }

    /**
     * 将元素添加到此 List<T> 的末尾
     *
     * @param c
     *
     * @return
     */
    public boolean addAll(Collection<? extends T> c) {
        // Inserts each element at the end through insertItem, so version rises once per element.
        // Returns false only when c is empty.
        boolean r = false;
        int origSize = size();
        int index = size();
        for (T item : c) {
            insertItem(index++, item);
        }
        int newSize = size();
        if (origSize != newSize) {
            r = true;
        }
        return r;
    }

    /**
     * 将元素插入此集合中的指定索引处
     *
     * @param index
     * @param c
     *
     * @return
     */
    public boolean addAll(int index, Collection<? extends T> c) {
        // Successive elements go to consecutive positions, keeping their order. Each insertItem
        // validates its own position, so a bad starting index throws on the first element.
        int origSize = size();
        for (T item : c) {
            insertItem(index++, item);
        }
        int newSize = size();
        return origSize != newSize;
    }

    /**
     * 将某个对象添加到列表的结尾处
     *
     * @param item
     */
    public void addItem(T item) {
        // Grows only when the array is full. With count 4 and length 4, ensureCapacity(1) makes
        // the array 8 slots before the write.
        if (count == items.length) {
            ensureCapacity(1);
        }
        items[count++] = item;
        version++;
    }

    /**
     * 将指定集合的元素添加到此 List<T> 的末尾
     */
    public void addRange(IGenericEnumerable<T> collection) {
        // Version rises once per element in appendEnumerable and once more here, so two elements
        // raise it by three.
        if (collection == null) {
            throw new NullValueException(Document4.decodeMessage(""));
        }

        appendEnumerable(collection);
        ++version;
    }

    /**
     * 将指定数组的元素添加到此 List<T> 的末尾
     */
    public void addRange(T[] collection) {
        // Null elements are appended like any other value. Version rises per element plus one.
        if (collection == null) {
            throw new NullValueException(EcPointDecoder.decodeString(""));
        }
        for (T item : collection) {
            addItem(item);
        }
        ++version;
    }

    public ReadOnlyCollection<T> asReadOnly() {
        return new ReadOnlyCollection<T>(this);
    }

    /**
     * Validates the range against count, then searches the live array in place with the supplied
     * comparer.
     */
    public int binarySearch(int index, int count, T item, Comparator<T> comparer) {
        checkRange(index, count);
        return ArrayUtils4.binarySearchInRangeChecked((Object[]) items, index, count, item, comparer);
    }

    /**
     * 在整个已排序的 IGenericList<T> 中搜索元素，并返回该元素从零开始的索引
     *
     * @param item 要查找的对象
     *
     * @return
     */
    public int binarySearch(T item) {
        // Searches only the live range [0, count), so the unused tail slots never take part in the
        // comparison.
        return ArrayUtils4.binarySearchInRange(items, 0, count, item);
    }

    /**
     * 搜索整个已排序的 IGenericList<T> 中的元素，并使用指定的比较器返回该元素从零开始的索引
     *
     * @param item     要定位的对象
     * @param comparer 置 IComparer<T> 实现进行元素比较的
     *
     * @return
     */
    public int binarySearch(T item, Comparator<T> comparer) {
        return ArrayUtils4.binarySearchInRangeChecked((Object[]) items, 0, count, item, comparer);
    }

    /**
     * 清空此 IGenericCollection<T> 中的所有项
     */
    public void clear() {
        // Clears the whole array, not just the live range, and keeps its capacity.
        ArrayUtils4.clearObjectRange(items, 0, items.length);
        count = 0;
        ++version;
    }

    /**
     * 指示该列表中是否包含指定的值
     *
     * @param o 要在列表中定位的对象
     *
     * @return
     */
    public boolean contains(Object o) {
        // A null argument is matched by identity; otherwise o.equals(element) decides, so the
        // argument's equals method defines a match.
        if (o == null) {
            for (int i = 0; i < count; i++) {
                if (items[i] == null) {
                    return true;
                }
            }
            return false;
        }

        for (int i = 0; i < count; i++) {
            if (o.equals(items[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * 如果集合包含指定集合中的所有项，则为 true，否则为 false
     *
     * @param c 集合
     *
     * @return
     */
    public boolean containsAll(Collection<?> c) {
        // Checks each element of c through contains, so an empty c yields true.
        for (Object o : c) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 指示该列表中是否包含指定的值
     *
     * @param item 要在列表中定位的对象
     *
     * @return
     */
    public boolean containsItem(T item) {
        if (item == null) {
            for (int i = 0; i < count; i++) {
                if (items[i] == null) {
                    return true;
                }
            }
            return false;
        }

        for (int i = 0; i < count; i++) {
            if (item.equals(items[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * 将 IGenericList<T> 的每个元素转换为另一种类型，并返回包含结果元素的 IGenericList<T>
     *
     * @param converter 将每个元素从一种类型转换为另一种类型的 Converter<TInput, TOutput> 委托
     *
     * @return
     */
    public <TOutput> List<TOutput> convertAll(Task3<T, TOutput> converter) {
        // The result is sized exactly to count. Converted values are written straight into its
        // array, and count is set once at the end. If the converter throws, the partly filled list
        // is never returned.
        if (converter == null) {
            throw new NullValueException(Document4.decodeMessage(""));
        }

        List<TOutput> list = new List<TOutput>(count);

        for (int i = 0; i < count; i++) {
            list.items[i] = converter.compute((T) items[i]);
        }
        list.count = count;
        return list;
    }

    /**
     * 从指定某个目标数组索引开始，将 IGenericList<T> 的一系列元素复制到 IArray 中。
     *
     * @param index      IGenericList<T> 的从零开始的索引，从这里开始复制
     * @param array      IArray 中复制的元素，此 IArray 必须具有从零开始的索引
     * @param arrayIndex array 中从零开始的索引，从此处开始复制
     * @param count      要复制的元素数目
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        // The source range is validated against count; destination bounds are left to
        // copyElementsChecked.
        checkRange(index, count);
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), index, ArrayBase2.asVector(array), arrayIndex, count);
    }

    /**
     * 从特定的 Array 索引开始，将整个 IGenericCollection<T> 复制到兼容的一维 IArray 中。
     */
    public void copyTo(ArrayBase2 array, int arrayIndex) {
        if (array == null) {
            throw new NullValueException(EcPointDecoder.decodeString(""));
        }

        // Only one-dimensional destinations whose lower bound is 0 are accepted.
        if (array.getRank() > 1 || array.getLowerBound(0) != 0) {
            throw new ArgumentException(Document4.decodeMessage(""));
        }
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), 0, array, arrayIndex, count);
    }

    /**
     * 将整个 IGenericList<T> 复制到一个兼容的一维数组中，从目标数组的开头开始放置
     *
     * @param array 从 IGenericList<T> 复制的元素的目标位置。必须为从零开始的一维 IArray
     */
    public void copyTo(T[] array) {
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), 0, ArrayBase2.asVector(array), 0, count);
    }

    /**
     * 从一个数组中将元素复制到另一个数组中
     *
     * @param a   要复制的数组
     * @param pos 从0开始复制的开始位置
     */
    public void copyToTArray(T[] a, int pos) {
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), 0, ArrayBase2.asVector(a), pos, count);
    }

    /**
     * 将列表自身的元素插入到指定索引处
     *
     * @param index 插入位置的从零开始的索引
     */
    public void insertSelfCopy(int index) {
        // The current elements are copied out first, because shifting the tail would otherwise
        // overwrite some of the source. ensureCapacity(count) reserves room to double, shiftRange
        // opens a gap of count slots, and the copy fills it. For [a, b, c] at index 1 the result
        // is [a, a, b, c, b, c]. The index is not validated here; insertRange checks it before
        // calling.
        Object[] items1 = new Object[count];
        copyToTArray((T[]) items1, 0);
        ensureCapacity(count);
        shiftRange(index, items1.length);
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items1), 0, ArrayBase2.asVector(items), index, items1.length);
    }

    /**
     * 确定 IGenericList<T> 是否包含与指定的谓词所定义条件相匹配的元素
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public boolean exists(OperationBase2<T> match) {
        checkPredicate(match);
        // True as soon as any element satisfies match; an empty list gives false.
        return findMatchIndex(0, count, match) != -1;
    }

    /**
     * 如果 IGenericList<T> 中找到一个或多个与指定谓词定义的条件匹配的元素，则获取第一个元素
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public T find(OperationBase2<T> match) {
        checkPredicate(match);
        int index = findMatchIndex(0, count, match);
        // Returns null when nothing matches, so a matching null element cannot be told apart from
        // no match.
        return index != -1 ? (T) items[index] : null;
    }

    /**
     * 检索所有与指定谓词定义的条件匹配的元素
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public List<T> findAll(OperationBase2<T> match) {
        checkPredicate(match);
        return collectMatches(match);
    }

    /**
     * 获取在此列表的指定范围内正向遍历时第一个符合指定谓词条件的元素的索引。
     *
     * @param startIndex 开始搜索的基于零的起始索引
     * @param count      要验证的部分中的元素数
     * @param match      这个方法定义的测试
     *
     * @return 如果找到匹配项，则为 startIndex 和 count 指定的范围内第一个匹配项的基于零的索引。否则为 –1。
     */
    public int findIndex(int startIndex, int count, OperationBase2<T> match) {
        checkPredicate(match);
        checkRange(startIndex, count);
        // Validates the predicate and then the range, so a null predicate is reported even when
        // the range is also invalid.
        return findMatchIndex(startIndex, count, match);
    }

    /**
     * 获取从此列表的指定索引开始正向遍历时第一个符合指定谓词条件的元素的索引。
     *
     * @param startIndex 开始搜索的基于零的起始索引
     * @param match      这个方法定义的测试
     *
     * @return 如果找到匹配项，则为 startIndex 到列表末尾范围内第一个匹配项的基于零的索引。否则为 –1。
     */
    public int findIndex(int startIndex, OperationBase2<T> match) {
        checkPredicate(match);
        checkInsertIndex(startIndex);
        // A startIndex equal to count searches zero elements and returns -1.
        return findMatchIndex(startIndex, count - startIndex, match);
    }

    /**
     * 获取符合由指定谓词定义的条件的第一个元素的索引
     *
     * @param match 这个方法定义的测试
     *
     * @return 如果找到匹配项，则为第一个匹配项的基于零的索引。否则为 –1。
     */
    public int findIndex(OperationBase2<T> match) {
        checkPredicate(match);
        return findMatchIndex(0, count, match);
    }

    /**
     * 获取与指定谓词定义的条件匹配的最后一个元素
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public T findLast(OperationBase2<T> match) {
        checkPredicate(match);

        int i = findLastMatchIndex(0, count, match);
        // The last match is read back through get_Item, which re-checks the index.
        return i == -1 ? null : get_Item(i);
    }

    /**
     * 获取在此列表中以指定索引结束的范围内反向遍历时第一个符合指定谓词条件的元素的索引。
     *
     * @param startIndex 开始反向搜索的基于零的起始索引
     * @param count      要验证的部分中的元素数
     * @param match      这个方法定义的测试
     *
     * @return 如果找到匹配项，则为 startIndex 和 count 指定的范围内最后一个匹配项的基于零的索引。否则为 –1。
     */
    public int findLastIndex(int startIndex, int count, OperationBase2<T> match) {
        checkPredicate(match);

        // startIndex is the last index examined, and the range's first index is startIndex - count
        // + 1. For startIndex 5 and count 3 that is 3, so indexes 5, 4 and 3 are tested.
        int count1 = (startIndex - count) + 1;
        checkRange(count1, count);
        return findLastMatchIndex(count1, count, match);
    }

    /**
     * 获取从列表开头到指定索引处元素位置的范围内与指定谓词定义的条件匹配的最后一个元素的索引
     *
     * @param startIndex 开始反向搜索的基于零的起始索引
     * @param match      这个方法定义的测试
     *
     * @return
     */
    public int findLastIndex(int startIndex, OperationBase2<T> match) {
        checkPredicate(match);

        checkInsertIndex(startIndex);
        // Covers indexes 0 through startIndex inclusive, which is why startIndex + 1 is passed as
        // the count.
        return findLastMatchIndex(0, startIndex + 1, match);
    }

    /**
     * 获取与指定谓词定义的条件匹配的最后一个元素的索引
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public int findLastIndex(OperationBase2<T> match) {
        checkPredicate(match);
        return findLastMatchIndex(0, count, match);
    }

    /**
     * 对 List<T> 的每个元素执行指定操作
     *
     * @param action 要对 List<T> 的每个元素执行的 Action<T> 委托
     */
    public void forEach(ElementAction<T> action) {
        // Calls the action in index order and re-reads count on each pass.
        if (action == null) {
            throw new NullValueException(Document4.decodeMessage(""));
        }

        for (int i = 0; i < count; i++) {
            action.invoke((T) items[i]);
        }
    }

    /**
     * 获取或设置指定索引处的元素
     *
     * @param index
     *
     * @return
     */
    public T get(int index) {
        return get_Item(index);
    }

    /**
     * 获取集合在不重新分配的情况下可保存的元素个数
     *
     * @return
     */
    public int getCapacity() {
        // Reports the array length, which is at least size and can be larger after growth.
        return items.length;
    }

    /**
     * 创建 List<T> 中某一范围元素的浅表副本
     *
     * @param index
     * @param count
     *
     * @return
     */
    public List<T> getRange(int index, int count) {
        // The new list owns a fresh array of exactly count slots and starts with version 0.
        checkRange(index, count);
        Object[] array = new Object[count];
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(items), index, ArrayBase2.asVector(array), 0, count);
        return new List<T>((T[]) array, count);
    }

    /**
     * 获取可用于同步对 List 的访问的对象
     *
     * @return
     */
    public Object getSyncRoot() {
        return this;
    }

    /**
     * 获取或设置指定索引处的元素
     *
     * @param index
     *
     * @return
     */
    public T get_Item(int index) {
        // The unsigned comparison also rejects negative indexes, because -1 becomes 4294967295.
        // With count 3, index -1 therefore throws CalendarException.
        if ((index & 4294967295L) >= (count & 4294967295L)) {
            throw new CalendarException(EcPointDecoder.decodeString(""));
        }
        return (T) items[index];
    }

    public int getVersion() {
        return version;
    }

    /**
     * 返回指定对象在此列表（或列表的一个子范围）中第一个匹配项的索引
     *
     * @param o 要在列表中查找的对象
     *
     * @return
     */
    public int indexOf(Object o) {
        // Returns the first index holding an element equal to o, or -1. A null o is matched by
        // identity and any other o by o.equals.
        if (o == null) {
            for (int i = 0; i < count; i++) {
                if (items[i] == null) {
                    return i;
                }
            }
            return -1;
        }

        for (int i = 0; i < count; i++) {
            if (o.equals(items[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 从指定的数组索引开始，返回 IGenericList<T> 或其一部分中某个值第一个匹数组的零匹配的从零开始的索引
     *
     * @param item       要在 IGenericList<T> 中查找的对象
     * @param startIndex 搜索的起始索引。0（零）在空列表中是有效的
     *
     * @return 如果在列表中找到，则为 item 的从零开始的索引；否则为 –1
     */
    public int indexOf(T item, int startIndex) {
        checkInsertIndex(startIndex);
        // Searches from startIndex to the end of the live range; startIndex equal to count gives a
        // zero-length search.
        return ArrayBase2.indexOfRange(items, (Object) item, startIndex, count - startIndex);
    }

    /**
     * 从指定的数组索引开始，返回 IGenericList<T> 或其一部分中某个值第一个匹数组的零匹配的从零开始的索引
     *
     * @param item       要在 IGenericList<T> 中查找的对象
     * @param startIndex 搜索的起始索引。0（零）在空列表中是有效的
     * @param count      部分中的元素数，要搜索
     *
     * @return
     */
    public int indexOf(T item, int startIndex, int count) {
        // Uses the same unsigned-sum bound as checkRange, but reports an overrun with
        // CalendarException.
        if (startIndex < 0) {
            throw new CalendarException(EcPointDecoder.decodeString(""));
        }

        if (count < 0) {
            throw new CalendarException(Document4.decodeMessage(""));
        }

        if ((startIndex & 4294967295L) + (count & 4294967295L) > (this.count & 4294967295L)) {
            throw new CalendarException(EcPointDecoder.decodeString(""));
        }
        return ArrayUtils4.indexOfObjectRange(items, item, startIndex, count);
    }

    /**
     * 搜索指定对象，并返回 List 中第一个匹数组的零匹配的从零开始的索引
     *
     * @param item 要在列表中查找的对象
     *
     * @return
     */
    public int indexOfItem(T item) {
        // Restricted to the live range, so null tail slots are never reported as a match for null.
        return ArrayBase2.indexOfRange(items, (Object) item, 0, count);
    }

    /**
     * 将元素插入此 IGenericList<T> 中的指定索引处
     *
     * @param index 插入 item 的从零开始的索引
     * @param item  要插入的对象
     */
    public void insertItem(int index, T item) {
        // Validates the position, grows if the array is full, then shifts [index, count) up one
        // slot, which also increments count. Inserting x at 1 into [a, b, c] gives [a, x, b, c].
        checkInsertIndex(index);
        if (count == items.length) {
            ensureCapacity(1);
        }
        shiftRange(index, 1);
        items[index] = item;
        ++version;
    }

    /**
     * 将集合中的元素插入此 IGenericList<T> 中的指定索引处。
     *
     * @param index      插入一组元素的起始位置的从零开始的索引
     * @param collection 要从其中插入其元素的集合。集合自身不能为 null，但其中可以包含为 null 的元素。
     */
    public void insertRange(int index, IGenericEnumerable<T> collection) {
        // The collection is checked for null before the index. Version is bumped once here, in
        // addition to any bumps made per element.
        if (collection == null) {
            throw new NullValueException(EcPointDecoder.decodeString(""));
        }
        checkInsertIndex(index);

        if (collection == this) {
            insertSelfCopy(index);
        } else {
            insertEnumerable(index, collection);
        }

        ++version;
    }

    /**
     * Each element goes through insertItem at the next position, preserving source order and
     * bumping version per element.
     */
    private void insertEnumerable(int index, IGenericEnumerable<T> collection) {
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            T item = it.next();
            insertItem(index++, item);
        }
    }

    /**
     * 测试该列表是否包含 0 个元素
     */
    public boolean isEmpty() {
        return count == 0;
    }

    /**
     * 获取一个值，该值指示该 List 是否具有固定大小
     */
    public boolean isFixedSize() {
        return false;
    }

    /**
     * 获取一个值，该值指示该 IList 是否为只读
     *
     * @return
     */
    public boolean isReadOnly() {
        return false;
    }

    /**
     * 获取一个值，该值指示是否同步对 Array 的访问（线程安全）
     *
     * @return
     */
    public boolean isSynchronized() {
        return false;
    }

    /**
     * Returns Enumerator rather than Itr. A for-each loop calls hasNext and then next once per
     * element, which matches Enumerator's advance-in-hasNext protocol.
     */
    @Override
    public Enumerator<T> iterator() {
        return new Enumerator<T>(this);
    }

    /**
     * 返回整个 List 中某个值的最后一个匹数组的 lastIndexOf 的从零开始的索引
     *
     * @param o 要在 List 中查找的对象
     *
     * @return
     */
    public int lastIndexOf(Object o) {
        // An empty list returns -1 without calling the helper; otherwise the search runs backward
        // from count - 1 over all count elements.
        return count == 0 ? -1 : ArrayUtils4.lastIndexOfObject(items, o, count - 1, count);
    }

    /**
     * 返回 List 的元素范围中某个值的最后一个匹数组的lastIndexOf 的从零开始的索引；该范围从第一个元素延伸到指定索引
     *
     * @param item       要在 List 中查找的对象
     * @param startIndex 向后搜索的从零开始的起始索引
     *
     * @return
     */
    public int lastIndexOf(T item, int startIndex) {
        // Searches backward from startIndex to 0, so startIndex + 1 elements are examined.
        checkInsertIndex(startIndex);
        return ArrayUtils4.lastIndexOfObject(items, item, startIndex, startIndex + 1);
    }

    /**
     * 返回 List 的元素范围中某个值的最后一个匹数组的lastIndexOf 的从零开始的索引；该范围包含指定数目的元素并在指定索引处结束
     *
     * @param item       要在 List 中查找的对象
     * @param startIndex 向后搜索的从零开始的起始索引
     * @param count      部分中的元素数，要搜索
     *
     * @return
     */

    public int lastIndexOf(T item, int startIndex, int count) {
        // Rejects a negative start, a negative count, and any range that would begin before index
        // 0. For startIndex 2 and count 4, 2 - 4 + 1 = -1 and the call throws.
        if (startIndex < 0) {
            throw new CalendarException("", Integer.valueOf(startIndex), Document4.decodeMessage(""));
        }

        if (count < 0) {
            throw new CalendarException(EcPointDecoder.decodeString(""), Integer.valueOf(count), Document4.decodeMessage(""));
        }
        if (startIndex - count + 1 < 0) {
            throw new CalendarException(EcPointDecoder.decodeString(""), Integer.valueOf(count), Document4.decodeMessage(""));
        }
        return ArrayUtils4.lastIndexOfObject(items, item, startIndex, count);
    }

    /**
     * Gives a ListItr that reads items directly, positioned before the first element.
     */
    @Override
    public ListIterator listIterator() {
        return new ListItr(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListItr(index);
    }

    /**
     * 移除 list 指定位置的元素
     *
     * @param index
     *
     * @return
     */
    public T remove(int index) {
        // The old value is read first through get_Item, which also performs the bounds check
        // before removeAt runs.
        T old = get_Item(index);
        removeAt(index);
        return old;
    }

    /**
     * 移除 List 中首次出现的指定元素
     *
     * @param o
     *
     * @return
     */
    public boolean remove(Object o) {
        // Success is judged by whether count changed, since removeItem removes at most one
        // element.
        int origSize = count;
        removeItem((T) o);
        return origSize != count;
    }

    /**
     * 移除 IGenericList<T> 中与指定的谓词所定义条件相匹配的所有元素
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public int removeAll(OperationBase2<T> match) {
        // Compacts in place. The first loop finds the first match i. Then j scans the rest,
        // copying survivors down to i, and the surplus tail is cleared. For [1, 2, 3, 4] with an
        // even-number test, the result is [1, 3], count 2, and 2 is returned. With no match, 0 is
        // returned and version is unchanged.
        checkPredicate(match);

        int i = 0;

        while (i < count) {
            if (match.apply((T) items[i])) {
                break;
            }
            i++;
        }

        if (i == count) {
            return 0;
        }

        ++version;

        int j = i + 1;

        while (j < count) {
            if (!match.apply((T) items[j])) {
                items[i++] = items[j];
            }
            j++;
        }

        if (j - i > 0) {
            ArrayUtils4.clearObjectRange(items, i, j - i);
        }

        count = i;

        return j - i;
    }

    /**
     * 从集合中移除指定集合中的所有元素
     *
     * @param c 集合
     *
     * @return
     */
    public boolean removeAll(Collection<?> c) {
        // For each element of c, remove is repeated until it fails, so every duplicate occurrence
        // is taken out.
        int origSize = size();
        for (Object o : c) {
            while (remove(o)) { }
        }
        return origSize != size();
    }

    /**
     * 移除 IGenericList<T> 的指定索引处的元素
     *
     * @param index
     */
    public void removeAt(int index) {
        // The unsigned comparison rejects negative indexes and also index equal to count.
        // shiftRange closes the gap and reduces count by one.
        if (index < 0 || (index & 4294967295L) >= (count & 4294967295L)) {
            throw new CalendarException(EcPointDecoder.decodeString(""));
        }
        shiftRange(index, -1);
        ArrayUtils4.clearObjectRange(items, count, 1);
        ++version;
    }

    /**
     * 从 IGenericCollection<T> 中移除特定对象的第一个匹数组的删除
     *
     * @param obj
     *
     * @return
     */
    public boolean removeItem(T obj) {
        // Locates the first equal element in the live range; removeAt then bumps version only if
        // an element was found.
        int index = indexOfItem(obj);
        if (index != -1) {
            removeAt(index);
        }
        return index != -1;
    }

    /**
     * 从 List<T> 移除一系列元素
     *
     * @param index
     * @param count
     */
    public void removeRange(int index, int count) {
        // A count of 0 passes checkRange and returns without changing the list or version.
        // Otherwise the tail moves down by count and count shrinks.
        checkRange(index, count);
        if (count > 0) {
            shiftRange(index, -count);
            ArrayUtils4.clearObjectRange(items, this.count, count);
            version++;
        }
    }

    /**
     * 从此 Collection 中移除特殊 Collection 中不包含的所有元素
     *
     * @param c 集合
     *
     * @return
     */
    public boolean retainAll(Collection<?> c) {
        // Iterates a snapshot from toArray, so removals do not disturb the loop. Each snapshot
        // entry not in c triggers one remove, so all duplicates of a rejected value are removed.
        boolean r = false;
        int origSize = size();
        for (Object o : toArray()) {
            if (!c.contains(o)) {
                remove(o);
            }
        }
        int newSize = size();
        if (origSize != newSize) {
            r = true;
        }
        return r;
    }

    /**
     * 反转一维 IGenericList<T> 或其中一部分中元素的顺序
     */
    public void reverse() {
        // Reverses only the live range [0, count) and then bumps version.
        ArrayUtils4.reverseObjectRange(items, 0, count);
        ++version;
    }

    /**
     * 反转一维 IGenericList<T> 或其中一部分中元素的顺序
     *
     * @param index
     * @param count
     */
    public void reverse(int index, int count) {
        // The range is validated against count before the in-place reversal.
        checkRange(index, count);
        ArrayUtils4.reverseObjectRange(items, index, count);
        ++version;
    }

    /**
     * 从 IGenericList<T> 中更改指定索引处的元素
     *
     * @param index
     * @param element
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    public T set(int index, T element) {
        T old = get_Item(index);
        set_Item(index, element);
        return old;
    }

    /**
     * 设置集合在不重新分配内存的情况下可保存的元素个数
     *
     * @param value 新容量，不得小于列表计数
     */
    public void setCapacity(int value) {
        // A value below count throws. Otherwise Arrays.copyOf truncates or null-pads the array to
        // value slots; with count 3 and length 8, setCapacity(3) leaves a 3-slot array.
        if ((value & 4294967295L) < (count & 4294967295L)) {
            throw new CalendarException();
        }
        items = Arrays.copyOf(items, value);
    }

    /**
     * 将一个指定索引处的元素设置为指定的值
     *
     * @param index 要设置的从零开始的位置
     * @param item  新项的值
     */
    public void set_Item(int index, T item) {
        // checkInsertIndex allows index equal to count, so the explicit test is what limits writes
        // to existing elements.
        checkInsertIndex(index);

        if (index == count) {
            throw new CalendarException(Document4.decodeMessage(""));
        }
        items[index] = item;
        ++version;
    }

    /**
     * 获取IGenericList<T> 中实际包含的元素个数
     *
     * @return
     */
    public int size() {
        return count;
    }

    /**
     * 对整个 IGenericList<T> 中的元素进行排序
     */
    public void sort() {
        // Sorts by natural ordering over the live range only, so the null slots past count are
        // never compared.
        Arrays.sort(items, 0, count);
        ++version;
    }

    /**
     * 在 IGenericList<T> 的指定范围中使用指定的比较器对元素进行排序
     *
     * @param index
     * @param count
     * @param comparer
     */
    public void sort(int index, int count, Comparator<T> comparer) {
        checkRange(index, count);
        // The cast to T[] is erased at runtime, so the Object array is sorted directly over
        // [index, index + count).
        Arrays.sort((T[]) items, index, index + count, comparer);
        ++version;
    }

    /**
     * 在整个 IGenericList<T> 中使用指定的比较器对元素进行排序
     *
     * @param comparer 比较元素时要使用的 AsyncComparator<T> 实现
     */
    public void sort(final AsyncComparator<T> comparer) {
        // The comparer is handed to ComparatorAdapter, which Arrays.sort uses as its Comparator
        // over the live range.
        if (comparer == null) {
            throw new NullValueException(Document4.decodeMessage(""));
        }
        Arrays.sort(items, 0, count, new ComparatorAdapter(comparer));
        ++version;
    }

    /**
     * 对整个 List 中的元素进行排序
     *
     * @param c
     */
    public void sort(Comparator<? super T> c) {
        // A null c makes Arrays.sort fall back to natural ordering over the live range.
        Arrays.sort((T[]) items, 0, count, c);
        ++version;
    }

    /**
     * 获取列表中索引从 fromIndex（包括）到 toIndex（不包括）的部分的副本。（如果
     * fromIndex 和 toIndex 相等，则返回的列表为空。）
     *
     * @param fromIndex
     * @param toIndex
     *
     * @return
     */
    public java.util.List<T> subList(int fromIndex, int toIndex) {
        // Returns an independent copy from getRange, not a view, so later changes do not flow
        // between the two lists. A toIndex below fromIndex gives a negative count, which
        // checkRange rejects.
        return getRange(fromIndex, toIndex - fromIndex);
    }

    @Override
    public Object[] toArray() {
        // Returns a new array of exactly count elements, excluding unused capacity.
        Object[] result = new Object[count];
        System.arraycopy(items, 0, result, 0, count);
        return result;
    }

    /**
     * Follows the java.util.Collection contract. If array is too short, a new array of the same
     * runtime type and length count is returned. Otherwise the elements are copied in and, if
     * there is room, slot count is set to null. With count 2 and a length-5 array, slots 0 and 1
     * are filled, slot 2 becomes null, and slots 3 and 4 are untouched.
     */
    public <T> T[] toArray(T[] array) {
        if (array.length < count) {
            array = (T[]) Arrays.copyOf(items, count, array.getClass());
        } else {
            System.arraycopy(items, 0, array, 0, count);
            if (array.length > count) {
                array[count] = null;
            }
        }

        return array;
    }

    /**
     * 将容量设置为列表中元素的实际计数
     */
    public void trimExcess() {
        // Shrinks the array to exactly count slots; the next addItem then grows it by doubling
        // from that size.
        setCapacity(count);
    }

    /**
     * 确定 IGenericList<T> 中的每个元素是否都与指定谓词定义的条件相匹配
     *
     * @param match 这个方法定义的测试
     *
     * @return
     */
    public boolean trueForAll(OperationBase2<T> match) {
        // An empty list yields true. The loop stops at the first element that fails the predicate.
        checkPredicate(match);

        for (int i = 0; i < count; i++) {
            if (!match.apply((T) items[i])) {
                return false;
            }
        }
        return true;
    }
}
