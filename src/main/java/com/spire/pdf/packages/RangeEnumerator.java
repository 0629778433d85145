/*
 * Enumerates a context's elements by position from 0 to count-1. hasNext moves the cursor and next
 * only reads at it, so each call to next must follow a successful hasNext.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class RangeEnumerator implements IEnumerator<Sample> {
	private ContentContext source;
	private int start = 0;
	private int end;
	private int index;
	private boolean ended;

	public RangeEnumerator(ContentContext context) {
		this.source = context;
		this.end = this.start + context.getElementCount() - 1;
		this.reset();
	}

	private void advance() {
		this.index += 1;
		this.ended = this.index > this.end;
	}

	private void checkState() {
		if (this.index < this.start) {
			throw new InvalidStateException(StringDecoder4.decodeString(""));
		} else if (this.ended) {
			throw new InvalidStateException(CrlBuilder.decodeString(""));
		}
	}

	@Override
	public boolean hasNext() {
		// Calling hasNext twice skips an element. With two elements, the first call moves to index
		// 0, the second to index 1, and a third reports false.
		boolean result = false;
		if (!this.ended) {
			this.advance();
			result = !this.ended;
		}

		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedFeatureException("");
	}

	@Override
	public void reset() {
		this.index = this.start - 1;
		// An empty context sets ended here, so hasNext returns false without advancing.
		this.ended = this.start > this.end;
	}

	@Override
	public Sample next() {
		// Throws before the first hasNext and after the end has been reached.
		this.checkState();
		return this.source.getElement(this.index);
	}
}
