/*
 * Keeps image metadata tags in a dictionary keyed by tag id, with each tag stored alongside an
 * index through TiffTagEntry. The typed setters wrap a value in the matching field class before
 * storing it. The typed getters look up the tag and return its content only when the stored field
 * has the expected class; otherwise they return null or the caller's default. getEntries with
 * index -1 returns every tag, and setAll with -1 clears the store first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class ValueStore {
	/**
	 * The key is the tag id alone, so getEntry and containsKey ignore the index a tag was stored
	 * under.
	 */
	private final Dictionary<Integer, TiffTagEntry> entries = new Dictionary<Integer, TiffTagEntry>();

	public ValueStore() {
	}

	/**
	 * Casts its argument to String, so any other type throws ClassCastException and null throws
	 * NullPointerException at length().
	 */
	public static String decodeString(Object data) {
		String text = (String) data;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;

		// Characters are decoded from the end, alternating two XOR keys
		while (index >= 0) {
			char current = text.charAt(index);
			int next = index - 1;
			// Positions counted from the end alternate between the two keys: the last character
			// uses 0x51, the one before it 0x41, and so on. For length 3, indexes 2 and 0 use 0x51
			// and index 1 uses 0x41.
			chars[index] = (char) (current ^ 0x51);
			// Stops once the first character has been handled, which covers odd lengths. A
			// zero-length input returns a zero-length result.
			if (next < 0) {
				break;
			}

			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 0x41);
		}

		return new String(chars);
	}

	public void setBuffer(int tagId, byte[] buffer, int index) {
		IccProfileField field = new IccProfileField(tagId);
		field.setData(buffer);
		TiffTagEntry.put(this.entries, field, index);
	}

	/**
	 * Returns the first stored long when the tag holds a LongArrayValue with at least one element;
	 * for example, {7, 9} gives 7. Otherwise, including a missing tag or an empty array, it
	 * returns defaultValue.
	 */
	public long getLong(int tagId, long defaultValue) {
		ExifTag tag = this.getEntry(tagId);
		if (TypeUtil.isInstance(tag, LongArrayValue.class)) {
			LongArrayValue values = (LongArrayValue) tag;
			if (values.getValues().length > 0) {
				defaultValue = values.getValues()[0];
			}
		}

		return defaultValue;
	}

	public int[] getInts(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		// Returns getValues() of an IntArrayValue tag, or null when the tag is missing or belongs
		// to another field class.
		return TypeUtil.isInstance(tag, IntArrayValue.class) ? ((IntArrayValue) tag).getValues() : null;
	}

	public void setBytes(int tagId, byte[] value, int index) {
		ByteTiffField field = new ByteTiffField(tagId);
		field.setData(value);
		TiffTagEntry.put(this.entries, field, index);
	}

	public ExifTag getEntry(int tagId) {
		// Checks for the key before reading, so a missing id yields null.
		return this.entries.containsKey(Integer.valueOf(tagId))
				? this.entries.get_Item(Integer.valueOf(tagId)).getValue()
				: null;
	}

	public void setString(int tagId, String value, int index) {
		AsciiTiffField field = new AsciiTiffField(tagId);
		field.setText(value);
		TiffTagEntry.put(this.entries, field, index);
	}

	public void setHandle(int tagId, Fraction2 value, int index) {
		ArrayObjectType field = new ArrayObjectType(tagId);
		field.setItems(new Fraction2[] { value });
		TiffTagEntry.put(this.entries, field, index);
	}

	/**
	 * Index -1 clears every entry before anything is added. The tags are then stored under the
	 * given index, and a null array adds nothing.
	 */
	public void setAll(int index, ExifTag[] tags) {
		if (index == -1) {
			this.entries.clear();
		}

		if (tags != null) {
			int count = tags.length;
			int position = 0;

			while (position < count) {
				ExifTag tag = tags[position];
				TiffTagEntry.put(this.entries, tag, index);
				position++;
			}
		}
	}

	public Fraction2[] getHandles(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		return TypeUtil.isInstance(tag, ArrayObjectType.class) ? ((ArrayObjectType) tag).getItems() : null;
	}

	public boolean containsKey(int tagId) {
		return this.entries.containsKey(Integer.valueOf(tagId));
	}

	/**
	 * Uses the same typed check as getHandles but returns only the first Fraction2. It returns
	 * null for a missing tag, another field class or an empty array.
	 */
	public Fraction2 getHandle(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		if (TypeUtil.isInstance(tag, ArrayObjectType.class)) {
			ArrayObjectType items = (ArrayObjectType) tag;
			if (items.getItems().length > 0) {
				return items.getItems()[0];
			}
		}

		return null;
	}

	public byte[] getBytes(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		return TypeUtil.isInstance(tag, ByteTiffField.class) ? ((ByteTiffField) tag).getData() : null;
	}

	/**
	 * Stores a one-element array, so getLong reads the value back as element 0.
	 */
	public void setLong(int tagId, long value, int index) {
		LongArrayValue field = new LongArrayValue(tagId);
		field.setValues(new long[] { value });
		TiffTagEntry.put(this.entries, field, index);
	}

	/**
	 * Stores a one-element array, so getInt reads the value back as element 0.
	 */
	public void setInt(int tagId, int value, int index) {
		IntArrayValue field = new IntArrayValue(tagId);
		field.setValues(new int[] { value });
		TiffTagEntry.put(this.entries, field, index);
	}

	public int getInt(int tagId, int defaultValue) {
		ExifTag tag = this.getEntry(tagId);
		if (TypeUtil.isInstance(tag, IntArrayValue.class)) {
			IntArrayValue values = (IntArrayValue) tag;
			if (values.getValues().length > 0) {
				defaultValue = values.getValues()[0];
			}
		}

		return defaultValue;
	}

	public String getString(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		return TypeUtil.isInstance(tag, AsciiTiffField.class) ? ((AsciiTiffField) tag).getText() : null;
	}

	public void setInts(int tagId, int[] value, int index) {
		IntArrayValue field = new IntArrayValue(tagId);
		field.setValues(value);
		TiffTagEntry.put(this.entries, field, index);
	}

	public void setItem(int tagId, Fraction value, int index) {
		FractionArrayValue field = new FractionArrayValue(tagId);
		field.setItems(new Fraction[] { value });
		TiffTagEntry.put(this.entries, field, index);
	}

	public Fraction getItem(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		if (TypeUtil.isInstance(tag, FractionArrayValue.class)) {
			FractionArrayValue items = (FractionArrayValue) tag;
			if (items.getItems().length > 0) {
				return items.getItems()[0];
			}
		}

		return null;
	}

	/**
	 * Index -1 returns every stored tag, and any other index returns only the tags whose entry
	 * index matches. The order follows the dictionary's values.
	 */
	public ExifTag[] getEntries(int index) {
		List list = new List();
		Iterator iterator = this.entries.getValues().iterator();

		try {
			while (iterator.hasNext()) {
				TiffTagEntry entry = (TiffTagEntry) iterator.next();
				if (index == -1 || entry.getIndex() == index) {
					list.addItem(entry.getValue());
				}
			}
		} finally {
			// Disposes of the iterator only if it implements Disposable2, and does so even when
			// reading an entry throws.
			if (TypeUtil.isInstance(iterator, Disposable2.class)) {
				((Disposable2) iterator).dispose();
			}
		}

		return (ExifTag[]) list.toArray(new ExifTag[0]);
	}

	public void put(ExifTag tag, int index) {
		TiffTagEntry.put(this.entries, tag, index);
	}

	public void setHandles(int tagId, Fraction2[] value, int index) {
		ArrayObjectType field = new ArrayObjectType(tagId);
		field.setItems(value);
		TiffTagEntry.put(this.entries, field, index);
	}

	public byte[] getBuffer(int tagId) {
		ExifTag tag = this.getEntry(tagId);
		return TypeUtil.isInstance(tag, IccProfileField.class) ? ((IccProfileField) tag).getData() : null;
	}

	/**
	 * Removing an id that is not present does nothing.
	 */
	public void remove(int tagId) {
		if (this.entries.containsKey(Integer.valueOf(tagId))) {
			this.entries.removeItemByKey(Integer.valueOf(tagId));
		}
	}

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
