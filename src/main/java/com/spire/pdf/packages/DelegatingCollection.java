/*
 * Presents another ItemSet as a CollectionBase. Each overridden query (membership, copying, size,
 * enumeration, synchronization, fixed-size and lock status) is forwarded to the wrapped set, so
 * the inherited storage of CollectionBase plays no part in these answers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.CollectionBase;
import com.spire.ms.System.Collections.IEnumerator;

public class DelegatingCollection extends CollectionBase implements ItemSet {

	private final ItemSet delegate;

	/**
	 * The delegate is stored as given, with no null check.
	 */
	public DelegatingCollection(ItemSet delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean contains(Object item) {
		return this.delegate.contains(item);
	}

	@Override
	public void copyTo(ArrayBase2 array, int index) {
		this.delegate.copyTo(array, index);
	}

	@Override
	public Object getSyncRoot() {
		return this.delegate.getSyncRoot();
	}

	@Override
	public boolean isSynchronized() {
		return this.delegate.isSynchronized();
	}

	@Override
	public IEnumerator iterator() {
		return this.delegate.iterator();
	}

	@Override
	public int size() {
		return this.delegate.size();
	}

	@Override
	public boolean isFixedSize() {
		return this.delegate.isFixedSize();
	}

	@Override
	public boolean isLocked() {
		return this.delegate.isLocked();
	}

}
