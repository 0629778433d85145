/*
 * Maps String keys to int values with a chained hash table held in parallel arrays: buckets holds
 * the first slot of each chain, and each slot stores its cached hash, key, value and next link.
 * Removed slots go onto a free list that later inserts reuse before taking new slots, and rehash
 * enlarges the arrays only when every slot is in use. Keys compare with or without case, which
 * changes both hashing and equality. get returns Integer.MIN_VALUE for a missing key, and static
 * accessors expose the raw arrays, slot count and modCount outside the class.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.PdfSignature;

public class StringIntMap {
    /**
     * Slot index at the head of each chain, or -1 for an empty bucket.
     */
    private int[] buckets;

    /**
     * Cached non-negative hash per slot; -1 marks a removed slot, which containsValue skips.
     */
    private int[] hashes;
    private String[] keys;
    private int[] values;

    /**
     * Next slot in the same chain, or in the free list for removed slots; -1 ends either list.
     */
    private int[] next;

    /**
     * Slots handed out so far, removed ones included; size() subtracts freeCount.
     */
    private int usedSlots;

    private int freeHead;

    private int freeCount;

    /**
     * Incremented on every change of content.
     */
    private int modCount;

    private boolean ignoreCase;

    private StringIntMapKeys keySetView;

    private static final int NO_ENTRY = -1;

    /**
     * Marker that get returns for a missing key.
     */
    private static int NO_VALUE = noValue();

    private static String tempKey;
    private static int tempValue;

    public StringIntMap() {
        this(0);
    }

    /**
     * A capacity of 0 defers allocation until the first put.
     */
    public StringIntMap(int initialCapacity) {
        ByteCodec3.checkNotNegative(initialCapacity, EncodedStrings.decode(""));
        if (initialCapacity > 0) {
            allocate(initialCapacity);
        }
    }

    public StringIntMap(int initialCapacity, boolean caseSensitive) {
        this(initialCapacity);
        ignoreCase = !caseSensitive;
    }

    /**
     * Inserts with putNew, which throws on a duplicate key; the table is pre-sized to
     * source.size() entries.
     */
    public StringIntMap(StringIntMap source) {
        this(source != null ? source.size() : 0);
        ByteCodec3.checkNotNull(source, PdfSignature.decodeString(""));
        for (StringIntMapEnumerator entry = source.iterator(); entry.moveNext(); )
            putNew(entry.getKey(), entry.getValue());
    }

    public StringIntMap(StringIntMap source, boolean caseSensitive) {
        this(source);
        ignoreCase = !caseSensitive;
    }

    public StringIntMap(boolean caseSensitive) {
        this();
        ignoreCase = !caseSensitive;
    }

    public static boolean isNoValue(int value) {
        return intEquals(value, NO_VALUE);
    }

    private static int noValue() {
        return Integer.MIN_VALUE;
    }

    /**
     * Grows all arrays to a table size for twice the slot count and re-threads every chain, since
     * bucket positions depend on the array length. It runs only when no slots are free, so every
     * slot from 0 to usedSlots - 1 holds a live entry.
     */
    private void rehash() {
        int size = AngleUtils.getTableSize(usedSlots * 2);
        int[] newBuckets = new int[size];
        fillEmpty(newBuckets);
        int[] newHashes = new int[size];
        System.arraycopy(hashes, 0, newHashes, 0, usedSlots);
        int[] newNext = new int[size];
        String[] newKeys = new String[size];
        System.arraycopy(keys, 0, newKeys, 0, usedSlots);
        int[] newValues = new int[size];
        System.arraycopy(values, 0, newValues, 0, usedSlots);
        for (int i = 0; i < usedSlots; ++i) {
            // Hashes are non-negative, so the remainder is a valid bucket; each slot is pushed
            // onto the head of its new chain.
            int bucket = newHashes[i] % size;
            newNext[i] = newBuckets[bucket];
            newBuckets[bucket] = i;
        }
        buckets = newBuckets;
        hashes = newHashes;
        next = newNext;
        keys = newKeys;
        values = newValues;
    }

    /**
     * With add true the key must be new and an existing one throws; with add false an existing
     * value is overwritten. A new entry takes the head of the free list when there is one,
     * otherwise the next unused slot, growing the arrays first when full.
     */
    private void putInternal(String key, int value, boolean add) {
        checkKey(key);
        if (buckets == null)
            allocate(0);
        int hash = hashKey(key);
        for (int i = buckets[hash % buckets.length]; i >= 0; i = next[i]) {
            if (hashes[i] == hash && keysEqual(keys[i], key)) {
                if (add)
                    throw new IllegalStateException(EncodedStrings.decode(""));
                values[i] = value;
                modCount++;
                return;
            }
        }
        int index;
        if (freeCount > 0) {
            index = freeHead;
            freeHead = next[index];
            --freeCount;
        } else {
            if (usedSlots == hashes.length)
                rehash();
            index = usedSlots++;
        }
        // Computed after a possible rehash, because the bucket count may have changed.
        int bucket = hash % buckets.length;
        hashes[index] = hash;
        next[index] = buckets[bucket];
        keys[index] = key;
        values[index] = value;
        buckets[bucket] = index;
        modCount++;
    }

    private boolean keysEqual(String key1, String key2) {
        return ignoreCase ?
                ByteCodec3.equalsIgnoreCase(key1, key2)
                : key1.equals(key2);
    }

    private void fillEmpty(int[] array) {
        for (int i = 0; i < array.length; ++i) {
            array[i] = NO_ENTRY;
        }
    }

    public static int hashOf(String key) {
        return StringComparerBase.getInstance().hashCode(key);
    }

    /**
     * Clearing the sign bit keeps hash % length non-negative and leaves -1 free to mark removed
     * slots. The case-insensitive hash must be equal for keys that equalsIgnoreCase treats as
     * equal, or such keys would sit in different chains.
     */
    private int hashKey(String key) {
        return ignoreCase ? hashOf(key) & 0x7FFFFFFF : key.hashCode() & 0x7FFFFFFF;
    }

    public StringIntMapEnumerator iterator() {
        return new StringIntMapEnumerator(this);
    }

    /**
     * Created once and cached, so repeated calls return the same view.
     */
    public Iterable keySet() {
        if (keySetView == null) {
            keySetView = new StringIntMapKeys(this);
        }
        return keySetView;
    }

    private static boolean intEquals(int first, int second) {
        return first == second;
    }

    /**
     * Returns the internal array itself; its length is the table size, and slots at or beyond
     * usedSlots, or with hash -1, hold no entry.
     */
    public static String[] keysOf(StringIntMap map) {
        return map.keys;
    }

    public static int[] valuesOf(StringIntMap map) {
        return map.values;
    }

    /**
     * A stored Integer.MIN_VALUE cannot be told apart from a missing key here; containsKey settles
     * that case.
     */
    public int get(String key) {
        int hash = findIndex(key);
        return hash >= 0 ? values[hash] : NO_VALUE;
    }

    public boolean remove(String key) {
        checkKey(key);
        if (buckets != null) {
            int hash = hashKey(key);
            int b = hash % buckets.length;
            // last trails i so a match can be unlinked either from the bucket head or from its
            // predecessor.
            for (int i = buckets[b], last = NO_ENTRY; i >= 0; last = i, i = next[i]) {
                if (hashes[i] == hash && keysEqual(keys[i], key)) {
                    if (last < 0) {
                        buckets[b] = next[i];
                    } else {
                        next[last] = next[i];
                    }

                    // Marks the slot free and pushes it onto the free list; usedSlots stays
                    // unchanged, so size drops through freeCount.
                    hashes[i] = -1;
                    next[i] = freeHead;
                    keys[i] = tempKey;
                    values[i] = tempValue;
                    freeHead = i;
                    ++freeCount;
                    ++modCount;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Linear scan over all handed-out slots, skipping removed ones.
     */
    public boolean containsValue(int value) {
        for (int i = 0; i < usedSlots; ++i) {
            if (hashes[i] >= 0 && intEquals(values[i], value)) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return usedSlots - freeCount;
    }

    public void putNew(String key, int value) {
        putInternal(key, value, true);
    }

    /**
     * Clears only the used range and keeps the arrays at their current size.
     */
    public void clear() {
        if (usedSlots == 0) {
            return;
        }

        fillEmpty(buckets);
        ArrayUtils4.clearIntRange(hashes, 0, usedSlots);
        ArrayUtils4.clearIntRange(next, 0, usedSlots);
        ArrayUtils4.clearObjectRange(keys, 0, usedSlots);
        ArrayUtils4.clearIntRange(values, 0, usedSlots);

        freeHead = NO_ENTRY;
        usedSlots = 0;
        freeCount = 0;
        modCount++;
    }

    /**
     * The table size comes from AngleUtils.getTableSize for the requested capacity; the free list
     * starts empty.
     */
    private void allocate(int capacity) {
        int size = AngleUtils.getTableSize(capacity);
        buckets = new int[size];
        fillEmpty(buckets);
        hashes = new int[size];
        next = new int[size];
        keys = new String[size];
        values = new int[size];
        freeHead = NO_ENTRY;
    }

    private static void checkKey(String key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
    }

    public boolean containsKey(String key) {
        return findIndex(key) >= 0;
    }

    public void put(String key, int value) {
        putInternal(key, value, false);
    }

    /**
     * Compares cached hashes before keys so most non-matching slots skip the string comparison;
     * returns -1 when the key is absent or nothing is allocated yet.
     */
    private int findIndex(String key) {
        checkKey(key);
        if (buckets != null) {
            int hash = hashKey(key);
            for (int i = buckets[hash % buckets.length]; i >= 0; i = next[i]) {
                if (hashes[i] == hash && keysEqual(keys[i], key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int[] hashesOf(StringIntMap map) {
        return map.hashes;
    }

    public static int modCountOf(StringIntMap map) {
        return map.modCount;
    }

    public static int usedSlotsOf(StringIntMap map) {
        return map.usedSlots;
    }


}
