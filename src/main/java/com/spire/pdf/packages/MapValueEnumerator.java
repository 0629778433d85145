/*
 * An IEnumerator over a map's values that keeps no iterator of its own. hasNext, next and remove
 * each fetch the iterator through ValuesCollection, and reset stores a fresh iterator over the
 * values of the owner's backing map.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class MapValueEnumerator implements IEnumerator {
	public final ValuesCollection source;

	public MapValueEnumerator(ValuesCollection collection) {
		source = collection;
	}

	@Override
	public boolean hasNext() {
		return ValuesCollection.getValueIterator(source).hasNext();
	}
	
	@Override
	public Object next() {
		return ValuesCollection.getValueIterator(source).next();
	}

	@Override
	public void remove() {
		ValuesCollection.getValueIterator(source).remove();
	}
	@Override
	public void reset() {
		// Restarts enumeration from the first value of the map as it currently stands.
		ValuesCollection.setValueIterator(source, MapHashtable.getBackingMap(source.owner).values().iterator());
	}
}
