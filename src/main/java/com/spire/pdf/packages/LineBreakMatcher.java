/*
 * Line-start anchor. It succeeds at the start of the range, or where the previous character ends a
 * line, and then hands on to next; at the range end it never matches.
 */
package com.spire.pdf.packages;

public final class LineBreakMatcher extends MatchNode {

    @Override
    public boolean match(MatchState src, int i, CharSequence seq) {

        boolean isMatch = false;                             

        int start = src.startBound;
        int len   = src.endBound;
        if(!src.useBounds) {
            len   = src.getTextLength();
            start = 0;
        }
        
        // At the end it only sets src.matched and reports failure.
        if (i == len) {
            src.matched = true;
        } else if (i > start) {
            char c = seq.charAt(i-1);
            // (c|1) folds U+2028 into U+2029. A position between \r and \n does not count as a
            // line start.
            if ((c == '\n' || c == '\r' || (c|1) == '\u2029' ||
            		c == '\u0085') && !(c == '\r' && seq.charAt(i) == '\n'))
                isMatch = next.match(src, i, seq);
        } else {
            isMatch = next.match(src, i, seq);
        }
        return isMatch;
    }
    
}
