/*
 * Maps int keys to arbitrary objects using parallel per-slot arrays (hashes, keys, values,
 * nextIndex) and a buckets array holding the first slot index of each chain, where -1 means empty.
 * When built with capacity 0, the arrays are allocated on first insert. They grow through rehash
 * only when the free list is empty and every slot up to usedSlots is taken. A freed slot is marked
 * by a hash of -1, which is why live hashes are kept non-negative. Each change increments
 * modCount, which getModCount exposes.
 */
package com.spire.pdf.packages;

// Int-keyed hash map with chained buckets; removed slots are reused through a free list.
public class IntObjectMap {
   private int usedSlots;
   private Object[] values;
   private int[] keys;
   private int[] hashes;
   private int[] buckets;
   private int[] nextIndex;
   private int freeHead;
   private int freeCount;
   private static Object nullSentinel() { return (null); }
   private static Object nullValue = nullSentinel();
   private int modCount;
   public static final int NOT_FOUND = -1;
   public IntObjectMap() { this(0); }
   /**
    * Clears the sign bit so that hash % buckets.length is never negative. A key of -1 gives
    * 2147483647, while non-negative keys hash to themselves.
    */
   private int toNonNegative(int value) { int i = 0x7fffffff & value; return i; }
   private static int emptyKey;
   private static Object emptyValue;
   private IntObjectMapEntries entriesView;
   private void allocate(int capacity) {
      int tableSize = MathUtil3.getTableSize(capacity);
      // Every bucket starts at NOT_FOUND so that chain walks stop at once; freeHead likewise
      // starts with no free slot.
      buckets = new int[tableSize]; fillEmpty(buckets);
      hashes = new int[tableSize]; nextIndex = new int[tableSize];
      keys = new int[tableSize]; values = new Object[tableSize]; freeHead = NOT_FOUND;
   }
   public IntObjectMap(int initialCapacity) {
      // A capacity of 0 skips allocation and leaves buckets null; insert and findIndex both handle
      // that case.
      ByteCodec3.checkNotNegative(initialCapacity,TypeHandler2.decodeString(""));
      if (initialCapacity > 0)
         allocate(initialCapacity);
   }
   public IntObjectMap(IntObjectMap source) {
      // The map is sized from the source before the null check because this() must come first,
      // hence the guard. Entries are copied with addEntry, which throws if a key repeats.
      this(source != null ? source.size() : 0);
      ByteCodec3.checkNotNull(source,CollectionFactory.decodeString(""));
      IntObjectMapIterator it = source.entryIterator();
      while (it.moveNext())
         addEntry(it.getKey(),it.getValue());
   }
   public static boolean isNullValue(Object value) { return (objectsEqual(value,nullValue)); }
   private boolean keysEqual(int a, int b) { return (a == b); }
   /**
    * With fail true, a key already present throws IllegalStateException; with fail false, its
    * value is overwritten in place. For example, put(5, a) then put(5, b) leaves one slot holding
    * b, while addEntry(5, b) would throw.
    */
   private void insert(int key, Object value, boolean fail) {
      if (buckets == null)
         allocate(0);
      int hash = toNonNegative(key);
      int bucketIdx = hash % buckets.length;
      int idx = buckets[bucketIdx];
      while (idx >= 0) {
         if (hashes[idx] == hash && keysEqual(keys[idx],key)) {
            if (fail) throw new IllegalStateException(TypeHandler2.decodeString(""));
            values[idx] = value; modCount++; return;
         }
         idx = nextIndex[idx];
      }
      int newIdx;
      if (freeCount > 0) {
         // The most recently freed slot is reused first, so usedSlots and the arrays do not grow
         // while free slots remain.
         newIdx = freeHead;
         freeHead = nextIndex[newIdx];
         freeCount--;
      } else {
         // Rehash runs only here, when no slot is free and all usedSlots slots are taken.
         if (usedSlots == hashes.length) rehash();
         newIdx = usedSlots;
         usedSlots++;
      }
      // Recomputed because rehash may have changed buckets.length since bucketIdx was taken.
      int bucketNow = hash % buckets.length;
      // The new slot becomes the head of its chain and points at the old head.
      hashes[newIdx] = hash; nextIndex[newIdx] = buckets[bucketNow];
      keys[newIdx] = key; values[newIdx] = value;
      buckets[bucketNow] = newIdx; modCount++;
   }
   private void rehash() {
      // Only called when no slot is free, so slots 0 to usedSlots-1 are all live. They can be
      // copied as a block and relinked while keeping their indexes.
      int newCapacity = MathUtil3.getTableSize(usedSlots * 2);
      int[] newBuckets = new int[newCapacity]; fillEmpty(newBuckets);
      int[] newHashes = new int[newCapacity]; System.arraycopy(hashes,0,newHashes,0,usedSlots);
      int[] newNext = new int[newCapacity]; int[] newKeys = new int[newCapacity];
      System.arraycopy(keys,0,newKeys,0,usedSlots); Object[] newValues = new Object[newCapacity];
      System.arraycopy(values,0,newValues,0,usedSlots);
      int i = 0;
      while (i < usedSlots) {
         int bi = newHashes[i] % newCapacity;
         newNext[i] = newBuckets[bi]; newBuckets[bi] = i; i++;
      }
      buckets = newBuckets; hashes = newHashes; nextIndex = newNext;
      keys = newKeys; values = newValues;
   }
   private void fillEmpty(int[] arr) { int i = 0;
      while (i < arr.length) { arr[i] = NOT_FOUND; i++; } }
   private static boolean objectsEqual(Object a, Object b) { return ((a == null) ? b == null : a.equals(b)); }
   private int findIndex(int key) {
      // Returns NOT_FOUND before allocation as well as when the chain ends without a match.
      if (buckets == null) return NOT_FOUND;
      int hash = toNonNegative(key);
      int i = buckets[hash % buckets.length];
      while (i >= 0) {
         if (hashes[i] == hash && keysEqual(keys[i],key)) return i;
         i = nextIndex[i];
      }
      return NOT_FOUND;
   }
   /**
    * These getters return the backing arrays themselves, sized to the table rather than the entry
    * count, and freed slots show a hash of -1.
    */
   public int[] getHashes() { return hashes; }
   public IntObjectMapIterator entryIterator() { return new IntObjectMapIterator(this); }
   public int[] getKeys() { return (keys); }
   public Object[] getValues() { return (values); }
   public boolean containsValue(Object value) {
      boolean found = false; int i = 0; int scanned = 0;
      // Scans slots 0 to usedSlots-1 and skips freed ones (hash -1). Equality uses equals, and a
      // null argument matches a null value.
      while (scanned < usedSlots) {
         if (hashes[i] >= 0 && objectsEqual(values[i],value)) { found = true; break; }
         i++; scanned++;
      }
      return (found);
   }
   public void addEntry(int key, Object value) { insert(key,value,true); }
   /**
    * Slots ever handed out minus those on the free list: 5 used with 2 freed gives 3.
    */
   public int size() { return (usedSlots - freeCount); }
   /**
    * The view is built on the first call and cached, so later calls return the same object.
    */
   public Iterable entries() { return (entriesView == null ? (entriesView = new IntObjectMapEntries(this)) : entriesView); }
   public void put(int key, Object value) { insert(key,value,false); }
   public Object get(int key) {
      // An absent key yields nullValue, which isNullValue detects.
      int slot = findIndex(key); if (slot >= 0) return values[slot]; return nullValue;
   }
   public boolean remove(int key) {
      if (buckets == null) return false;
      int hash = toNonNegative(key); int bucketIdx = hash % buckets.length;
      // prev tracks the slot before the match so that a slot in the middle of a chain can be
      // unlinked.
      int idx = buckets[bucketIdx]; int prev = -1;
      while (idx >= 0) {
         if (hashes[idx] == hash && keysEqual(keys[idx],key)) break;
         prev = idx; idx = nextIndex[idx];
      }
      if (idx < 0) return false;
      // Unlink the slot from its bucket chain and push it onto the free list.
      if (prev < 0) buckets[bucketIdx] = nextIndex[idx];
      else nextIndex[prev] = nextIndex[idx];
      // The -1 hash marks the slot as free for containsValue. The static emptyKey and emptyValue
      // hold their defaults, 0 and null, so the array drops its reference to the removed value.
      hashes[idx] = NOT_FOUND; nextIndex[idx] = freeHead; keys[idx] = emptyKey;
      values[idx] = emptyValue; freeHead = idx; freeCount++; modCount++;
      return (true);
   }
   public void clear() {
      // Returns at once if no slot was ever used. Otherwise the arrays keep their size and only
      // the used range and the counters are reset.
      if (usedSlots == 0) return;
      fillEmpty(buckets); ArrayUtils4.clearIntRange(hashes,0,usedSlots);
      ArrayUtils4.clearIntRange(nextIndex,0,usedSlots); ArrayUtils4.clearIntRange(keys,0,usedSlots);
      ArrayUtils4.clearObjectRange(values,0,usedSlots); freeHead = -1; usedSlots = 0; freeCount = 0; modCount++;
   }
   public int getModCount() { return (modCount); }
   public boolean containsKey(int key) { return (findIndex(key) >= 0); }
}
