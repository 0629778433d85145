package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public abstract class IndexedCollection implements
		IGenericEnumerable<NameReferenceBase> {
	public abstract int getCount();

	@Override
	public IGenericEnumerator iterator() {
		return getEnumerator();
	}

	public abstract IGenericEnumerator<NameReferenceBase> getEnumerator();

	public abstract NameReferenceBase getItem(int index);
}
