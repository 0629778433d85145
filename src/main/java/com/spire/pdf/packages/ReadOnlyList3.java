/*
 * Presents a backing ArrayBase2 through the generic list interface. Adding, inserting, removing
 * and clearing throw UnsupportedFeatureException. Lookups, copying, size and set_Item go straight
 * to the backing items, and the static getItems hands out that same array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;

public class ReadOnlyList3<T> implements IGenericList<T> {
	private ArrayBase2 items;
	private ReadOnlyList3(ArrayBase2 theItems) {
		this.items = theItems;
	}

	/**
	 * The progress forwarder is accepted but not stored.
	 */
	public ReadOnlyList3(ArrayBase2 theItems,
			ProgressForwarder forwardProgressEvents) {
		this(theItems);
	}

	public static ArrayBase2 getItems(ReadOnlyList3 readOnlyList) {
		return readOnlyList.items;
	}

	@Override
	public void addItem(T item) {
		throw new UnsupportedFeatureException(Messages3.decode(""));
	}

	@Override
	public void clear() {
		throw new UnsupportedFeatureException(TypeMember.decodeText(""));
	}

	@Override
	public boolean containsItem(T item) {

		return items.contains(item);
	}

	@Override
	public void copyToTArray(T[] array, int arrayIndex) {
		items.copyTo(ArrayBase2.asVector(array), arrayIndex);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T get_Item(int index) {
		return  (T) items.get_Item(index);
	}

	@Override
	public int indexOfItem(T item) {

		return items.indexOf(item);
	}

	@Override
	public void insertItem(int index, T item) {
		throw new UnsupportedFeatureException(Messages3.decode(""));
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public IGenericEnumerator<T> iterator() {
		// The enumerator is built over this list, so it reads the same backing items.
		return new ReadOnlyListEnumerator<T>(this,null);
	}

	@Override
	public void removeAt(int index) {
		throw new UnsupportedFeatureException(TypeMember.decodeText(""));
	}

	@Override
	public boolean removeItem(T item) {
		throw new UnsupportedFeatureException(Messages3.decode(""));
	}

	@Override
	public void set_Item(int index, T value) {
		items.set_Item(index, value);
	}

	@Override
	public int size() {
		return items.getLength();
	}
}
