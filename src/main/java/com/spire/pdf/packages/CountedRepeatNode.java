/*
 * Matches body between min and max times, then hands off to next. match first requires min body
 * matches, then continues by kind: 0 uses matchGreedy, 1 uses matchPossessive and any other value
 * uses matchLazy. With capture set, the two groups slots hold the latest repetition's span, and
 * they and locals[index] are restored if the attempt fails.
 */
package com.spire.pdf.packages;

public final class CountedRepeatNode extends MatchNode {
	public MatchNode body;
	public int kind;
	public int min;
	public int max;
	public int index;
	public int groupIndex;
	public boolean capture;

	public CountedRepeatNode(MatchNode body, int min, int max, int mode, int localIndex,
			int groupIndex, boolean saveCaptures) {
		this.body = body;
		this.kind = mode;
		this.min = min;
		this.max = max;
		this.index = localIndex;
		this.groupIndex = groupIndex;
		this.capture = saveCaptures;
	}

	public boolean matchGreedy(MatchState match, int index, int count,
			CharSequence string) {
		int save = 0;
		int save2 = 0;
		int[] groups = match.groups;
		if (capture) {
			save = groups[groupIndex];
			save2 = groups[groupIndex + 1];
		}
		if (count < max && body.match(match, index, string)) {
			// step is the width of the first extra repetition. Repeats of that same width are
			// taken in the loop, and a different width triggers a recursive call from the current
			// index.
			int step = match.last - index;
			if (step > 0) {
				while (true) {
					if (capture) {
						groups[groupIndex] = index;
						groups[groupIndex + 1] = index + step;
					}
					count++;
					index += step;
					if (count >= max || !body.match(match, index, string)) {
						break;
					}
					// same width as before: keep consuming iteratively
					if (index + step == match.last) {
						continue;
					}
					if (matchGreedy(match, index, count, string)) {
						return true;
					}
					break;
				}

				// back off one repetition at a time until the rest matches
				while (count > min) {
					if (next.match(match, index, string)) {
						if (capture) {
							groups[groupIndex + 1] = index;
							groups[groupIndex] = index - step;
						}
						int start = index - step;
						return true;
					}
					if (capture) {
						groups[groupIndex + 1] = index;
						groups[groupIndex] = index - step;
					}
					count--;
					index -= step;
				}
			} else {
				// A body match that does not advance adds no repetition before next is tried.
				if (capture) {
					groups[groupIndex] = index;
					groups[groupIndex + 1] = index + step;
				}
				index += step;
			}
		}
		if (capture) {
			groups[groupIndex] = save;
			groups[groupIndex + 1] = save2;
		}

		return next.match(match, index, string);
	}

	public boolean matchLazy(MatchState match, int index, int count,
			CharSequence string) {
		// Takes body matches until max, a body failure or an empty match, then tries next once
		// with no backing off.
		while (count < max && body.match(match, index, string)) {
			if (capture) {
				match.groups[groupIndex] = index;
				match.groups[groupIndex + 1] = match.last;
			}
			if (index == match.last) {
				break;
			}
			count++;
			index = match.last;
		}

		return next.match(match, index, string);
	}

	public boolean matchPossessive(MatchState match, int index, int count,
			CharSequence string) {
		// Tries next before each extra repetition, so the fewest repetitions above min that let
		// next succeed are used; it fails at max, on body failure or on an empty body match.
		while (!next.match(match, index, string)) {
			if (count >= max) {
				return false;
			}
			if (!body.match(match, index, string)) {
				return false;
			}
			if (match.last == index) {
				return false;
			}
			if (capture) {
				match.groups[groupIndex] = index;
				match.groups[groupIndex + 1] = match.last;
			}
			++count;
			index = match.last;
		}
		return true;
	}

	@Override
	public boolean match(MatchState match, int index, CharSequence string) {
		int[] groups = match.groups;
		int[] locals = match.locals;
		int save = locals[this.index];
		int pos = index;
		int save2 = 0;
		int save3 = 0;
		if (capture) {
			save2 = groups[this.groupIndex];
			save3 = groups[this.groupIndex + 1];
		}
		locals[this.index] = -1;
		boolean result = false;
		boolean matchedMin = true;
		for (int i = 0; i < min; i++) {
			if (body.match(match, pos, string)) {
				if (capture) {
					groups[this.groupIndex] = pos;
					groups[this.groupIndex + 1] = match.last;
				}
				pos = match.last;
			} else {
				matchedMin = false;
				break;
			}
		}
		if (matchedMin) {
			if (kind == 0) {
				result = matchGreedy(match, pos, min, string);
			} else if (kind == 1) {
				result = matchPossessive(match, pos, min, string);
			} else
				result = matchLazy(match, pos, min, string);
		}
		if (!result) {
			locals[this.index] = save;
			if (capture) {
				groups[this.groupIndex] = save2;
				groups[this.groupIndex + 1] = save3;
			}
		}
		return result;
	}

	@Override
	public boolean study(StudyInfo context) {
		int off = context.minLength;
		int cnt = context.maxLength;
		boolean p = context.maxValid;
		boolean ac = context.deterministic;
		context.reset();
		body.study(context);
		// Example: an offset of 2, a body of at least 3 and min 4 give 2 + 3 * 4 = 14; a wrapped
		// sum is capped at 0x0fffffff.
		context.minLength = off + context.minLength * min;
		if (context.minLength < off) {
			context.minLength = 0x0fffffff;
		}
		// maxLength becomes unknown on overflow or when either bound was already unknown.
		if (p & context.maxValid) {
			context.maxLength = cnt + context.maxLength * max;
			if (context.maxLength < cnt) {
				context.maxValid = false;
			}
		} else {
			context.maxValid = false;
		}
		// Stays deterministic only if it already was, the body is, and min equals max.
		context.deterministic = (ac && (min == max)) & context.deterministic;
		return next.study(context);
	}
}
