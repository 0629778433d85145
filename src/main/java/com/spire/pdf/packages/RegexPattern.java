/*
 * Wraps a MatchState handle as a regex match result. Start, length and value are read from the
 * handle on each call. isSuccess returns a flag captured once at construction: isOptional for the
 * whole pattern, or isOptionalAt for a chosen group. Groups are not taken from the handle.
 * getGroups builds them on first use by scanning the pattern text for top-level capturing
 * parentheses, then caches them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class RegexPattern extends RegexBase {
	private GroupList groups;
	private MatchState handle;
	private boolean optional;

	/**
	 * Takes the base pattern from the handle's name. This is the constructor behind wrap and copy.
	 */
	private RegexPattern(MatchState handle) {
		super(handle.getName());
		this.handle = handle;
		this.optional = handle.isOptional();
	}

	public RegexPattern(NativeContext context, String pattern) {
		super(pattern, context.getFlags());
		this.handle = context.openHandle(pattern);
		this.optional = this.handle.isOptional();
	}

	public RegexPattern(NativeContext context, String pattern, int group) {
		super(pattern, context.getFlags());
		this.handle = context.openHandle(pattern);
		// The group number chooses which flag the handle reports for isSuccess.
		this.optional = this.handle.isOptionalAt(group);
	}

	// Collects the whole pattern followed by the text of each top-level capturing group.
	private List<String> parseGroups() {
		String pattern = this.pattern;
		List list = new List();
		List list1 = new List();
		// counter1 tracks depth inside square brackets, and counter2 tracks parenthesis nesting
		// outside them.
		int counter1 = 0, counter2 = 0;
		GroupMarker groupMarker = new GroupMarker(this, null);
		for (int i = 0, index = 0; i < pattern.length(); i++, index = i) {
			// Brackets count only when not escaped. Parentheses inside a bracket class are
			// ignored.
			if (pattern.charAt(index) == '[' && !isEscaped(pattern, index)) {
				counter1++;
			} else if (pattern.charAt(index) == ']' && !isEscaped(pattern, index)) {
				counter1--;
			} else if (counter1 <= 0) {
				if (pattern.charAt(index) == '(') {
					counter2++;
					// Only an outermost parenthesis can start a group. Nested ones just raise the
					// depth.
					if (counter2 > 1)
						continue;
					if (index > 0 && pattern.charAt(index - 1) == '\\')
						continue;
					// A parenthesis followed by ? sets no start, but the depth was already raised,
					// so its closing parenthesis still balances.
					if (pattern.charAt(index + 1) == '?')
						continue;
					if (index > 0 && pattern.charAt(index - 1) == '\\' && index > 1
							&& pattern.charAt(index - 2) != '\\')
						continue;
					// The start points past the parenthesis, so the group text excludes it.
					GroupMarker.setStart(groupMarker, index + 1);
					continue;
				}
				if (pattern.charAt(index) == ')') {
					counter2--;
					// A group is recorded when the depth returns to zero and the closing
					// parenthesis is not escaped. For example, "a(b(c))d" yields the whole pattern
					// and then "b(c)".
					if (counter2 <= 0 && (pattern.charAt(index - 1) != '\\' || pattern.charAt(index - 2) == '\\'))
						if (GroupMarker.getStart(groupMarker) >= 0) {
							GroupMarker.setEnd(groupMarker, index);
							list1.add(groupMarker);
							groupMarker = new GroupMarker(this, null);
						}
				}
			}
		}

		list.addItem(pattern);

		for (Iterator iterator1 = list1.iterator(); iterator1.hasNext();) {
			groupMarker = (GroupMarker) iterator1.next();
			list.add(pattern.substring(GroupMarker.getStart(groupMarker), GroupMarker.getEnd(groupMarker)));
		}

		return (List<String>) list;
	}

	/**
	 * Counts the backslashes directly before index. An odd count means escaped. In \[ the bracket
	 * is escaped, and in \\[ it is not.
	 */
	private boolean isEscaped(String pattern, int index) {
		boolean bool = false;
		while (--index >= 0 && pattern.charAt(index) == '\\') {
			if (!bool) {
				bool = true;
				continue;
			}
			bool = false;
		}
		return bool;
	}

	public static MatchState getHandle(RegexPattern regexPattern) {
		// A null pattern gives a null handle, and wrap does the reverse, so the two conversions
		// pass null through.
		return (regexPattern == null) ? null : regexPattern.handle;
	}

	public static RegexPattern wrap(MatchState matchState) {
		return (matchState == null) ? null : new RegexPattern(matchState);
	}

	@Override
	public boolean isSuccess() {
		return this.optional;
	}

	@Override
	public int getStart() {
		return this.handle.getStart();
	}

	@Override
	public int getLength() {
		// The length is end minus start from the handle, so it is never cached.
		return this.handle.getEnd() - this.handle.getStart();
	}

	@Override
	public String getValue() {
		return this.handle.getName();
	}

	public GroupList getGroups() {
		// The pattern is parsed once, on the first call. Later calls return the same GroupList.
		if (this.groups == null) {
			List<String> list = parseGroups();
			this.groups = new GroupList(this, list);
		}
		return this.groups;
	}

	/** The captures of the whole match: the match itself where the pattern matched, else none. */
	public java.util.List<RegexPattern> getCaptures() {
		return isSuccess() ? java.util.Collections.singletonList(this) : java.util.Collections.<RegexPattern>emptyList();
	}

	public RegexPattern copy() {
		// The copy shares this handle and re-reads the optional flag with isOptional, even if this
		// instance used isOptionalAt.
		return new RegexPattern(this.handle);
	}

	@Override
	public String toString() {
		return getValue();
	}
}
