/*
 * List-backed collection of SignerContext items. addItem appends, itemAt reads by position with a
 * cast, and iterator wraps the same list. isSynchronized is fixed at false, while getSyncRoot
 * delegates to the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.CaseInsensitiveComparer;
import com.spire.ms.System.Collections.ICollection;

public final class SignerContextCollection implements ICollection
{
	private ArrayList items = new ArrayList();

	public SignerContextCollection()
	{}


	public SignerContext itemAt(int index)
	{
		return (SignerContext)(items.get_Item(index));
	}

	@Override
	public CollectionIterator iterator()
	{
		return new CollectionIterator(items);
	}

	/**
	 * Adds an item.
	 *
	 * @param p the item to add
	 */
	public void addItem(SignerContext p)
	{
		items.addItem(p);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void copyTo(ArrayBase2 array, int index)
	{
		// A null target throws NullValueException. The index must lie within 0..length-1 of the
		// target, so a zero-length target always throws CalendarException.
		if(array == null) {
			throw new NullValueException(CaseInsensitiveComparer.eQ(""));
		}
		if(index < 0 || index >= array.getLength()) {
			throw new CalendarException("index");
		}
		items.copyTo(array, index);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getSyncRoot()
	{
		return items.getSyncRoot();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSynchronized()
	{
		return false;
	}

	public void copyToArray(SignerContext[] arrays, int index) {
		if(arrays == null) {
			throw new NullValueException(SyntaxException.decode(""));
		}
		// Applies the same null and index checks as copyTo. The typed array is wrapped with
		// ArrayBase2.asVector before copying.
		if(index < 0 || index >= arrays.length) {
			throw new CalendarException("index");
		}
		items.copyTo(ArrayBase2.asVector(arrays), index);
	}

	@Override
	public int size()
	{
		return this.items.size();
	}
}
