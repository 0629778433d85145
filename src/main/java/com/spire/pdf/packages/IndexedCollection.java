/*
 * An abstract indexed collection of XmlNode2 items that becomes iterable by routing iterator() to
 * the subclass's getEnumerator(), alongside abstract count and positional access.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;

public abstract class IndexedCollection implements
		IGenericEnumerable<XmlNode2> {
	public abstract int getCount();

	@Override
	public IGenericEnumerator iterator() {
		return getEnumerator();
	}

	public abstract IGenericEnumerator<XmlNode2> getEnumerator();

	public abstract XmlNode2 getItem(int index);
}
