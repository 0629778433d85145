/*
 * Keeps key/value pairs with keys in sorted order: the keys sit in the items array, placed by
 * binary search with the optional comparer, while a hash Dictionary maps each key to its value.
 * Positional methods such as getKeyAt, getByIndex, setValueAt and removeAt index into items and
 * then reach the value through the dictionary, while key lookups go straight to the dictionary.
 * The two stores must stay in step, so insert, removeAt and clear each update both. count marks
 * how many leading slots of items hold keys, and version is bumped by changes to keys or values.
 * Static accessors hand count, version, items, dictionary and comparer to callers outside the
 * instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IList;

import java.util.Comparator;

public class OrderedDictionary implements IDictionary, DeepCloneable
{
  private static final int DEFAULT_CAPACITY = 16;
  /**
   * Number of leading slots in items that hold keys; slots from count onward are null.
   */
  private int count;
  private ValueList valueList;
  /**
   * Incremented by insert, put, removeAt, clear and setValueAt; capacity changes leave it alone.
   */
  private int version;
  private KeyList keyList;
  /**
   * Keys in ascending order under comparer; the array length is the capacity, not the number of
   * keys.
   */
  private Object[] items;
  private Dictionary dictionary;
  /**
   * Ordering used by the binary searches; null when no comparator was given.
   */
  private Comparator comparer;

  public OrderedDictionary()
  {
    items = new Object[16];
    dictionary = new Dictionary(16);
  }

  public OrderedDictionary(int capacity)
  {
    if (capacity < 0) {
      throw new IllegalArgumentException(OptionalTableRecord.decodeString(""));
    }
    // A capacity of 0 gives an empty array; the first insert then grows it to 16 through
    // ensureCapacity.
    items = new Object[capacity];
    dictionary = new Dictionary(capacity);
  }

  public OrderedDictionary(IDictionary dictionary)
  {
    this(dictionary, null);
  }

  public OrderedDictionary(IDictionary dictionary, Comparator comparator) {
    this(comparator, dictionary != null ? dictionary.size() : 0);
    if (dictionary == null) {
      throw new NullPointerException("");
    }
    throw new UnsupportedOperationException();
  }

  public OrderedDictionary(Comparator comparator)
  {
    this();
    if (comparator != null)
      this.comparer = comparator;
  }

  public OrderedDictionary(Comparator comparator, int capacity)
  {
    // Starts from the default 16 slots and then resizes: a negative capacity throws in
    // setCapacity, and 0 falls back to 16 slots.
    this(comparator);
    setCapacity(capacity);
  }

  public static int getVersion(OrderedDictionary target) {
    return target.version;
  }

  private void insert(int i, Object key, Object value) {
    // Grow before shifting so the tail has room; e.g. a full 16-slot array with count 16 grows to
    // 32.
    if (this.count == this.items.length) {
      ensureCapacity(this.count + 1);
    }
    // Shift the keys at i..count-1 one slot right to open slot i and keep the order.
    if (i < this.count) {
      System.arraycopy(this.items, i, this.items, i + 1, this.count - i);
    }
    this.items[i] = key;
    this.dictionary.set_Item(key, value);
    this.count += 1;
    this.version += 1;
  }

  private void ensureCapacity(int min) {
    // Doubles the length, or picks 16 for an empty array, but never less than min; e.g. length 16
    // and min 17 give 32.
    int num = this.items.length == 0 ? 16 : this.items.length * 2;
    if (num < min)
      num = min;
    setCapacity(num);
  }

  public static Dictionary getDictionary(OrderedDictionary target)
  {
    return target.dictionary;
  }

  public static Object[] getItems(OrderedDictionary target)
  {
    return target.items;
  }

  public static OrderedDictionary synchronizedView(OrderedDictionary target)
  {
    if (target == null) {
      throw new NullValueException("");
    }

    return new SynchronizedCollection(target);
  }

  public static Comparator getComparer(OrderedDictionary target)
  {
    return target.comparer;
  }

  public static int countOf(OrderedDictionary target)
  {
    return target.count;
  }

  public Object getByIndex(int i)
  {
    if ((i < 0) || (i >= this.count)) {
      throw new IllegalArgumentException(ArgumentMessages.decodeString(""));
    }

    // Maps the position to its key through items, then the key to its value through the
    // dictionary.
    return this.dictionary.get_Item(this.items[i]);
  }

  public Object getValueByKey(Object key)
  {
    return this.dictionary.get_Item(key);
  }

  public int indexOfKey(Object key) {
    if (key == null) {
      throw new NullPointerException("key");
    }
    // Searches only the first count slots; any negative not-found result is flattened to -1, so
    // callers get no insertion point here.
    int index = ArrayBase2.binarySearchGeneric(this.items, 0, this.count, key, this.comparer);
    return index < 0 ? -1 : index;
  }

  public void put(Object key, Object value)
  {
    if (key == null) {
      throw new NullPointerException("key");
    }
    // An existing key keeps its position and only its value changes; a new key goes through add,
    // which finds its sorted slot.
    if (this.dictionary.containsKey(key))
      this.dictionary.set_Item(key, value);
    else {
      add(key, value);
    }

    this.version += 1;
  }

  public boolean containsValue(Object value)
  {
    return this.dictionary.containsValue(value);
  }

  public int indexOfValue(Object value)
  {
    // find the first key, in key order, whose value matches
    for (int i = 0; i < this.count; i++)
    {
      // Calls equals on the argument, so a null value throws NullPointerException as soon as count
      // is above zero.
      if (value.equals(this.dictionary.get_Item(this.items[i]))) {
        return i;
      }
    }
    return -1;
  }

  public void setCapacity(int value)
  {
    if (value != this.items.length)
    {
      // Shrinking below count would drop keys, so it is refused; since count is never negative,
      // any negative value also fails here.
      if (value < this.count) {
        throw new IllegalArgumentException(ArgumentMessages.decodeString(""));
      }

      if (value > 0) {
        Object[] objArray1 = new Object[value];
        if (this.count > 0) {
          // Only the live keys are copied; the new tail stays null.
          System.arraycopy(this.items, 0, objArray1, 0, this.count);
        }
        this.items = objArray1;
      }
      else {
        // A value of 0 reaches here only when count is 0 and gives a fresh 16-slot array instead
        // of an empty one.
        this.items = new Object[16];
      }
    }
  }

  public void removeAt(int i)
  {
    if ((i < 0) || (i >= this.count)) {
      throw new IllegalArgumentException(ArgumentMessages.decodeString(""));
    }
    // count is lowered first so it equals the index of the last live slot; e.g. count 3 and i 0
    // make count 2, move items 1..2 to 0..1 and null slot 2.
    this.count -= 1;
    Object key = this.items[i];
    if (i < this.count) {
      System.arraycopy(this.items, i + 1, this.items, i, this.count - i);
    }
    // Clear the vacated last slot so it holds no stale key.
    this.items[this.count] = null;
    // Remove the value too, keeping the dictionary in step with items.
    this.dictionary.removeItemByKey(key);
    this.version += 1;
  }

  public Object getKeyAt(int i)
  {
    if ((i < 0) || (i >= this.count)) {
      throw new IllegalArgumentException(OptionalTableRecord.decodeString(""));
    }
    return this.items[i];
  }

  public int getCapacity()
  {
    return this.items.length;
  }

  public Object[] getItemsArray()
  {
    // Returns the backing array itself, whose length is the capacity; only the first count entries
    // are keys.
    return this.items;
  }

  public void remove(Object key)
  {
    // Finds the key by binary search, so a null key throws and an absent key is ignored.
    int i = indexOfKey(key);
    if (i >= 0)
      removeAt(i);
  }

  public int getCount()
  {
    return this.count;
  }

  public IList getKeyList()
  {
    // Created on first request and reused afterwards; unlike getValueList, no refresh is made.
    if (this.keyList == null) {
      this.keyList = new KeyList(this);
    }
    return this.keyList;
  }

  @Override
  public void addItem(Object key, Object value)
  {
  }

  @Override
  public void clear()
  {
    // Replaces both stores with fresh 16-slot ones instead of clearing them in place.
    this.version += 1;
    this.count = 0;
    this.items = new Object[16];
    this.dictionary = new Dictionary(16);
  }

  @Override
  public boolean contains(Object key)
  {
    return this.dictionary.containsKey(key);
  }

  @Override
  public void copyTo(ArrayBase2 array, int arrayIndex)
  {
    if (array == null) {
      throw new NullPointerException(ArgumentMessages.decodeString(""));
    }
    if (array.getRank() != 1) {
      throw new IllegalArgumentException();
    }
    if (arrayIndex < 0) {
      throw new IllegalArgumentException(OptionalTableRecord.decodeString(""));
    }

    // Needs room for count entries from arrayIndex; e.g. size 10, arrayIndex 8 and count 3 leave
    // only 2 slots and throw.
    if (array.size() - arrayIndex < getCount()) {
      throw new IllegalArgumentException();
    }

    int num = 0;

    int i = 0;
    while (num < getCount())
    {
      // Each pair is rebuilt from the key in items and its value from the dictionary, so entries
      // come out in key order.
      DictionaryEntry pair = new DictionaryEntry(
        this.items[i], this.dictionary.get_Item(this.items[i]));

      array.setItemAt(pair, i + arrayIndex);
      ++i;
      ++num;
    }
  }

  public OrderedDictionary copy() {
    // Unlike deepClone, this clones every value, which must implement DeepCloneable or the cast
    // throws, and builds the new dictionary without a comparer; keys are shared and re-inserted
    // through add.
    OrderedDictionary dict = new OrderedDictionary(getCount() + 1);
    for (int i = 0; i < getCount(); ++i)
    {
      Object value = ((DeepCloneable)getByIndex(i)).deepClone();
      dict.add(getKeyAt(i), value);
    }

    return dict;
  }

  @Override
  public Object deepClone() {
    // Copies the key array and count directly without re-sorting, builds the dictionary through
    // its copy constructor, and carries over version and comparer; key objects are shared.
    OrderedDictionary orderedDictionary = new OrderedDictionary(this.count);
    System.arraycopy(this.items, 0, orderedDictionary.items, 0, this.count);
    orderedDictionary.dictionary = new Dictionary(this.dictionary);
    orderedDictionary.count = this.count;
    orderedDictionary.version = this.version;
    orderedDictionary.comparer = this.comparer;
    return orderedDictionary;
  }

  @Override
  public ICollection getKeys()
  {
    return getKeyList();
  }

  @Override
  public Object getSyncRoot()
  {
    return this;
  }

  @Override
  public ICollection getValues()
  {
    return getValueList();
  }

  @Override
  public Object get_Item(Object key)
  {
    return null;
  }

  public void setValueAt(int i, Object value)
  {
    if ((i < 0) || (i >= this.count)) {
      throw new IllegalArgumentException(OptionalTableRecord.decodeString(""));
    }

    this.dictionary.set_Item(this.items[i], value);
    this.version += 1;
  }

  @Override
  public boolean isFixedSize()
  {
    return false;
  }

  @Override
  public boolean isReadOnly()
  {
    return false;
  }

  @Override
  public boolean isSynchronized()
  {
    return false;
  }

  @Override
  public IDictionaryEnumerator iterator()
  {
    // Enumerates positions 0 up to count.
    return new OrderedDictionaryEnumerator(this, 0, this.count, 3);
  }

  public void add(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("key");
    }
    if (this.dictionary.containsKey(key)) {
      throw new IllegalArgumentException(OptionalTableRecord.decodeString(""));
    }

    int index = ArrayBase2.binarySearchGeneric(this.items, 0, this.count, key, this.comparer);
    // For a key not yet present the search result is negative, and ~ turns it into the slot that
    // keeps items sorted; e.g. -2 becomes 1.
    index = ~index;
    insert(index, key, value);
  }

  public boolean containsKey(Object key)
  {
    return this.dictionary.containsKey(key);
  }

  @Override
  public void removeItem(Object key)
  {
  }

  @Override
  public void set_Item(Object key, Object value)
  {
  }

  @Override
  public int size()
  {
    return 0;
  }

  public IList getValueList()
  {
    // Built once; later calls refresh the cached list before returning it.
    if (this.valueList == null) {
      this.valueList = new ValueList(this);
    }
    else {
      this.valueList.refresh();
    }
    return this.valueList;
  }

  public void trimToSize()
  {
    // Shrinks the capacity to count; with count 0 setCapacity falls back to 16 slots, so a 16-slot
    // array stays as it is.
    setCapacity(this.count);
  }
}
