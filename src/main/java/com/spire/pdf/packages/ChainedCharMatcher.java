/*
 * A link in a chain of matcher nodes that consumes one character when the subclass accepts it and
 * then hands the next offset to the following node.
 */
package com.spire.pdf.packages;

public abstract class ChainedCharMatcher extends MatcherNode {

    private ChainedCharMatcher() {
        super(null);
    }

    /**
     * The access argument is not used; the node is always built with null passed to its
     * superclass.
     */
    public ChainedCharMatcher(MatcherAccess access) {
        this();
    }

    // whether this node accepts the single character at the current position
    public abstract boolean matches(char c);

    @Override
    public boolean match(MatchState ms, int off, CharSequence cs) {
        if (off < ms.length) {
            char c = cs.charAt(off);
            return matches(c) && next.match(ms, off + 1, cs);
        } else {
            // Running out of input is recorded in hitEnd, so callers can tell that more input
            // might have matched.
            ms.hitEnd = true;
            return false;
        }
    }
}
