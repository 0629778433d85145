/*
 * Matches byte patterns against the byte array held in pattern, as a tree of nodes. matchFrom
 * scans forward from a position. At each step the first enabled child whose alternative matches
 * runs its own matchFrom, and scanning resumes where that child ended. This repeats until one of
 * this node's patterns matches or the data runs out, and the end comes back in a one-slot int
 * array. Children point to their parent through nextNode, so notifyNext tells the parent when a
 * child finishes. A node that is also a PositionTracker counts steps in its limit and refuses
 * pattern matches until the limit reaches a mark taken from a StackAware parent's stack.
 */
package com.spire.pdf.packages;

public abstract class FilterNode implements MatchNotifiable {
	public int matchIndex;
	public byte[] pattern;
	public byte[][] alternatives;
	public byte[][] patterns;

	private MatchNotifiable nextNode;
	private FilterNode parentNode;
	private FilterNode[] children;
	private boolean enabled;
	private boolean greedy;
	private boolean stopped;
	private boolean last;
	private MatchListener listener;

	public FilterNode(FilterNode parentNode, byte[] pattern) {
		this.pattern = pattern;
		this.children = new FilterNode[] {};
		this.enabled = true;
		this.stopped = false;
		this.last = false;
		this.greedy = false;
		this.parentNode = parentNode;
	}

	/**
	 * Points each child's nextNode at this node, so a child's notifyNext reaches its parent.
	 */
	private void attachChildren() {
		FilterNode[] nodes = this.children;
		int count = nodes.length;
		int index = 0;
		for (int i = 0;  i < count;  ++i, ++index) {
			nodes[index].setNextNode(this);
		}
	}

	/**
	 * Unlinks the old children before they are replaced, so they no longer notify this node.
	 */
	private void detachChildren() {
		if (this.children == null || this.children.length <= 0) {
			return;
		}
		FilterNode[] nodes = this.children;
		int count = nodes.length;
		int index = 0;
		for (int i = 0;  i < count;  ++i, ++index) {
			nodes[index].setNextNode(null);
		}
	}

	/**
	 * For trackers, limit returns to 0 and mark to Integer.MIN_VALUE. The limit < mark test in
	 * matchAt then blocks nothing until prepareMatch sets a new mark.
	 */
	public void reset() {
		this.setStopped(false);
		PositionTracker tracker = TypeUtils.tryCast(this, PositionTracker.class);
		if (tracker != null) {
			tracker.setLimit(0);
		}
		if (tracker != null) {
			tracker.setMark(Integer.MIN_VALUE);
		}
	}

	/**
	 * The order detach, assign, attach matters. A node found in both the old and new arrays ends
	 * up linked, because attach runs last.
	 */
	public void setChildren(FilterNode[] nodes) {
		this.detachChildren();
		this.children = nodes;
		this.attachChildren();
	}

	public MatchNotifiable getNextNode() {
		return this.nextNode;
	}

	public byte[][] getPatterns() {
		return this.patterns;
	}

	public boolean isStopped() {
		return this.stopped;
	}

	public void incrementDepth(int position) {
		PositionTracker tracker = TypeUtils.tryCast(this, PositionTracker.class);
		if (tracker != null) {
			tracker.setLimit(tracker.getLimit() + 1);
		}
	}

	/**
	 * Returns the first entry of patterns found at position in the data, or null with -1 when none
	 * matches. For a non-last node the end is the match's last index, e.g. length 3 at 10 gives
	 * 12. A last node reports position itself, so its caller re-reads from there.
	 */
	public byte[] matchAt(int position, int[] matchEndPositions) {
		byte[] matchPattern = null;
		byte[][] patterns = this.getPatterns();
		int n = patterns.length;

		for (int index = 0;  index < n;  ++index) {
			matchPattern = patterns[index];
			// The stopped check sits inside the loop, so it only takes effect when patterns is
			// non-empty. It then returns an empty array and reports position as the end.
			if (this.isStopped()) {
				matchEndPositions[0] = position;
				return new byte[0];
			}
			if (ByteMatcher.matchesAt(this.pattern, position, matchPattern)) {
				PositionTracker tracker = TypeUtils.tryCast(this, PositionTracker.class);
				// A tracker whose step count hasn't reached its mark skips this pattern and tries
				// the next one.
				if (tracker != null && tracker.getLimit() < tracker.getMark()) {
					continue;
				}
				if (!this.isLast()) {
					matchEndPositions[0] = matchPattern.length + position - 1;
				} else {
					matchEndPositions[0] = position;
				}
				return matchPattern;
			}
		}
		matchPattern = null;
		matchEndPositions[0] = -1;
		return matchPattern;
	}

	@Override
	public void onNotify(Object parameter) {
	}

	public FilterNode getParentNode() {
		return this.parentNode;
	}

	public MatchListener getListener() {
		return this.listener;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	/**
	 * Takes the start in position and writes the end into matchEndPositions[0]. The node's tracker
	 * state is reset both before and after the scan.
	 */
	public void matchFrom(int position, int[] matchEndPositions) {
		this.reset();
		this.prepareMatch();
		int i = position;
		this.matchIndex = position;
		// A greedy node first checks its own patterns at the start. If one matches, the child loop
		// is skipped and that match's end is reported.
		if (!this.isGreedy() || this.matchAt(i, matchEndPositions) == null) {
			byte[] matched = null;
			int imatched = 0;
			int childEnd = 0;
			// Advance through the pattern, letting the first matching child consume input
			do {
				this.incrementDepth(i);
				FilterNode node = null;
				FilterNode[] nodes = this.getChildren();
				int count = nodes.length;
				for (int index = 0;  index < count;  ++index) {
					FilterNode candidate = nodes[index];
					// One-slot arrays carry matchAlternative's two out values back into matched
					// and imatched.
					byte[][] res1 = new byte[][]{matched};
					int[] res2 = new int[]{imatched};
					boolean bl = candidate.isEnabled() && candidate.matchAlternative(i, res1, res2);
					matched = res1[0];
					imatched = res2[0];
					if (!bl) continue;
					int[] res = new int[] {childEnd};
					// The child starts just past its matched alternative (imatched). Where it ends
					// becomes the new scan position.
					candidate.matchFrom(imatched, res);
					i = res[0];
					childEnd = i;
					node = candidate;
					break;
				}
				// After a last child, i stays where the child ended so that position is tested
				// again. Otherwise the scan moves one byte forward.
				if (node == null || !node.isLast()) {
					++i;
				}
			} while (this.matchAt(i, matchEndPositions) == null && i < this.pattern.length - 1);
		}
		// If the loop stopped at the end of the data with no pattern match, the last scanned index
		// is reported as the end.
		if (matchEndPositions[0] == -1 && i >= this.pattern.length - 1) {
			matchEndPositions[0] = i;
		}
		// Notify the parent first, then reset, so step counts and the mark don't carry into the
		// next matchFrom on this node.
		this.notifyNext();
		this.reset();
	}

	public boolean isLast() {
		return this.last;
	}

	public void setNextNode(MatchNotifiable node) {
		this.nextNode = node;
	}

	public FilterNode[] getChildren() {
		return this.children;
	}

	public void setGreedy(boolean greedy) {
		this.greedy = greedy;
	}

	public void notifyNext() {
		if (this.getNextNode() == null) {
			return;
		}
		this.getNextNode().onNotify(this);
	}

	/**
	 * Pops at most one value from the parent's stack. Only a Double sets the mark, truncated, e.g.
	 * 3.7 gives 3. Any other popped value is dropped.
	 */
	public void prepareMatch() {
		PositionTracker tracker = TypeUtils.tryCast(this, PositionTracker.class);
		if (tracker != null) {
			StackAware closureInfo = TypeUtils.tryCast(this.getParentNode(), StackAware.class);
			if (closureInfo != null && closureInfo.getStack().size() > 0) {
				Object obj = closureInfo.getStack().pop();
				if (obj instanceof Double) {
					double ld = Double.parseDouble(obj + "");
					tracker.setMark((int) ld);
				}
			}
		}
		if (this.getListener() != null) {
			this.getListener().onPrepare(this);
		}
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public boolean isGreedy() {
		return this.greedy;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public byte[][] getAlternatives() {
		return this.alternatives;
	}

	public void setListener(MatchListener listener) {
		this.listener = listener;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Both out slots are cleared first, so on a false return callers see null and -1. The end here
	 * is one past the alternative, e.g. length 2 at 5 gives 7, unlike matchAt's inclusive end.
	 */
	public boolean matchAlternative(int position, byte[][] matchPatterns, int[] matchEndPositions) {
		matchPatterns[0] = null;
		matchEndPositions[0] = -1;
		byte[][] alternatives = this.getAlternatives();
		int n = alternatives.length;

		for (int index = 0;  index < n;  ++index) {
			byte[] m = alternatives[index];
			if (ByteMatcher.matchesAt(this.pattern, position, m)) {
				int end = position + m.length;
				matchEndPositions[0] = end;
				matchPatterns[0] = m;
				return true;
			}
		}
		return false;
	}

}
