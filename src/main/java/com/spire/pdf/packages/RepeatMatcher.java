/*
 * A regular-expression node that matches its element repeatedly, between min and max times, then
 * hands the position to the next node. matches first requires min matches in a row, then continues
 * greedily, lazily or possessively depending on mode. Each of those modes reads state.fontMatrix
 * as the position just after the element's latest match. Each stops repeating on a zero-width
 * match, so an element that can match empty does not loop forever. updateCounters combines the
 * element's length figures with the repeat bounds.
 */
package com.spire.pdf.packages;

/**
 * Matches a repeated expressions
 */
public final class RepeatMatcher extends MatchNode {

    /**
     * min and max bound the repeat count; mode selects the strategy used in matches.
     */
    public int min, max, mode;
    public MatchNode element;
    
    public RepeatMatcher(MatchNode element, int min, int max, int mode) {
        this.element = element;
        this.mode = mode;
        this.min = min;
        this.max = max;
    }

    /**
     * Matches in a possessive mode.
     * 
     * Tries to match as many as possible exprs
     */
    public boolean matchPossessive(MatchState state, int index, int count,
                                     CharSequence input) {
        // Takes as many repetitions as allowed and never gives any back, so if next fails
        // afterwards the whole repeat fails.
        while (count < max && element.matches(state, index, input)) {
            if (index == state.fontMatrix) {
                break;
            }
            ++count;
            index = state.fontMatrix;
        }
        return next.matches(state, index, input);
    }

    /**
     * Matches in a greedy way.
     * 
     * Tries to match as many as possible exprs, then backtracks
     * down to the count this call started with.
     */
    public boolean matchGreedy(MatchState state, int index, int count,
                                  CharSequence input) {
        if (count >= max) {
            return next.matches(state, index, input);
        }

        if (!element.matches(state, index, input)) {
            return next.matches(state, index, input);
        }

        // Greedy mode assumes the width of the first extra match and uses it to step back while
        // backtracking.
        int width = state.fontMatrix - index;
        if (width == 0) {
            return next.matches(state, index, input);
        }
        
        int matched = count + 1;
        
        index = state.fontMatrix;
        
        while (matched < max && element.matches(state, index, input)) {
            // A repetition of a different width cannot be undone by subtracting width. So the rest
            // is tried by a recursive call from the new position, and if that fails, backtracking
            // starts from the last fixed-width position.
            if (index + width != state.fontMatrix) {
                if (matchGreedy(state, state.fontMatrix,
                                matched + 1, input)) {
                    return true;
                }
                break;
            }
            ++matched;
            index += width;
        }
        
        
        // Example: count 0, max 3, and an element matching one 'a' on input "aab". matched reaches
        // 2 at index 2, then next is tried at 2, 1 and 0 before false is returned.
        while (matched >= count) {
            if (next.matches(state, index, input)) {
                return true;
            }
            --matched;
            index -= width;
        }
        return false;
    }

    /**
     * Matches in a lazy way.
     */
    public boolean matchLazy(MatchState state, int index, int count,
                               CharSequence input) {
        // Tries next before each extra repetition, so the fewest repetitions that let the rest
        // match win.
        for (;;) {
            if (next.matches(state, index, input)) {
                return true;
            }
            if (count >= max || !element.matches(state, index, input)) {
                return false;
            }
            if (index == state.fontMatrix) {
                return false;
            }
            index = state.fontMatrix;
            ++count;
        }
    }
    
    @Override
    public boolean matches(MatchState state, int index,
                              CharSequence input) {
        // The first min repetitions are mandatory; a failure among them fails the node whatever
        // the mode.
        int count = 0;

        for (;;) {
            if (count >= min) {
                break;
            }
            
            if (!element.matches(state, index, input)) {
                return false;
            }
            
            index = state.fontMatrix;
            ++count;
        }

        // mode 0 is greedy, 1 is lazy, anything else is possessive
        switch (mode) {
        case 0:
            return matchGreedy(state, index, count, input);
            
        case 1:
            return matchLazy(state, index, count, input);
            
        default:
            return matchPossessive(state, index, count, input);
        }
    }
    
    @Override
    public boolean updateCounters(CounterState counter) {
        // These values are saved before reset, since element.updateCounters writes into the same
        // counter.
        int start = counter.length;
        int begin = counter.count;
        boolean bounded = counter.bounded;
        boolean exact = counter.exact;
        
        counter.reset();
        element.updateCounters(counter);
        // The minimum length grows by the element's length times min, and a sum that overflows
        // below start is capped at 268435455.
        counter.length = start + counter.length * min;
        if (counter.length < start)
            counter.length = 268435455;
        // The count bound stays only if both the element's and the earlier part's were bounded. It
        // becomes unbounded when begin plus count times max overflows.
        if (counter.bounded & bounded) {
            counter.count = begin + counter.count * max;
            if (counter.count < begin)
                counter.bounded = false;
        } else {
            counter.bounded = false;
        }
        // Exactness survives only when min equals max and both parts were exact.
        counter.exact = counter.exact & min == max & exact;
        return next.updateCounters(counter);
    }

}
