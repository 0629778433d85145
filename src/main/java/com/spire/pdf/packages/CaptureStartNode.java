/*
 * Sets a capture group's bounds during matching: the start comes from a saved local and the end is
 * the current position. The old bounds are put back if the rest of the match fails.
 */
package com.spire.pdf.packages;

public final class CaptureStartNode extends MatchNode {
	public int slot;
	public int startIndex;

	public CaptureStartNode(int paramInt1, int paramInt2) {
		this.startIndex = paramInt1;
		// Each group takes two adjacent entries in groups, start then end, so group 3 uses entries
		// 6 and 7.
		this.slot = (paramInt2 + paramInt2);
	}

	@Override
	public boolean matchCapture(MatchState paramMatchState, int paramInt,
			CharSequence paramCharSequence) {
		boolean bool = true;
		int i = paramMatchState.locals[this.startIndex];
		// A negative saved start means none was recorded, so the position goes into last and the
		// node reports success without calling next.
		if (i >= 0) {
			int j = paramMatchState.groups[this.slot];
			int k = paramMatchState.groups[(this.slot + 1)];
			paramMatchState.groups[this.slot] = i;
			paramMatchState.groups[(this.slot + 1)] = paramInt;
			if (!this.next.matchCapture(paramMatchState, paramInt, paramCharSequence)) {
				paramMatchState.groups[this.slot] = j;
				paramMatchState.groups[(this.slot + 1)] = k;
				bool = false;
			}
		} else {
			paramMatchState.last = paramInt;
		}
		return bool;
	}
}
