/*
 * Matches only when the position equals the anchoring start (the region start when anchoring
 * bounds are on, else 0), then records the whole-match span.
 */
package com.spire.pdf.packages;

public final class AnchoredMatcher extends MatchNode {
    @Override
    public boolean match(MatchState matcher, int i, CharSequence seq) {
        boolean z = false;
        int fromIndex = matcher.useAnchoringBounds ? matcher.regionStart : 0;
        if (i == fromIndex && next.match(matcher, i, seq)) {
            matcher.first = i;
            matcher.groups[0] = i;
            matcher.groups[1] = matcher.last;
            return true;
        }
        return z;
    }
}
