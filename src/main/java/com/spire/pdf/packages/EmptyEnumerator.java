/*
 * A shared enumerator with no items: hasNext is always false, next throws InvalidStateException,
 * remove is unsupported and reset does nothing. The private constructor makes INSTANCE the only
 * object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public final class EmptyEnumerator implements IEnumerator {

	public static final IEnumerator INSTANCE = new EmptyEnumerator();

	private EmptyEnumerator() {

	}

	@Override
	public boolean hasNext() {
		return false;
	}

	@Override
	public Object next() {
		throw new InvalidStateException(KeyA.decodeString(""));
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void reset() {

	}

}
