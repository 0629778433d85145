/*
 * Combines a left matcher with the inherited right matcher, and mode decides how they chain. In
 * mode 3 both must match in sequence, with right starting at the level that left leaves in
 * state.fontMatrix. The other modes make left optional or let it only shift where right starts.
 * advance, outside mode 3, undoes left's position change before advancing right.
 */
package com.spire.pdf.packages;

public final class CompositeMatcher extends MatchNode {
    public MatchNode left;
    public int mode;

    public CompositeMatcher(MatchNode left, int mode) {
        this.left = left;
        this.mode = mode;
    }

    @Override
    public boolean advance(AdvanceState state) {
        if ((mode == 3)) {
            left.advance(state);
            return this.right.advance(state);
        }
        // Restore the position moved by the left matcher
        int saved = state.position;
        left.advance(state);
        state.position = saved;
        state.flag = false;
        return this.right.advance(state);
    }

    @Override
    public boolean matches(MatchState state, int level, CharSequence target) {
        switch (mode) {
            // Left is optional but tried first: right runs after left when left matches, otherwise
            // right runs alone from the original level.
            case 0:
                return (left.matches(state, level, target) && this.right.matches(state, state.fontMatrix, target)) ||
                        this.right.matches(state, level, target);
            // Left is optional but tried last: right runs alone first, and only if that fails does
            // left-then-right get a chance.
            case 1:
                return this.right.matches(state, level, target) ||
                        (left.matches(state, level, target) && this.right.matches(state, state.fontMatrix, target));
            // Right always runs; left's outcome only chooses whether right starts at the level
            // left reached or at the original level.
            case 2: {
                int childLevel = (left.matches(state, level, target) ? state.fontMatrix : level);
                return this.right.matches(state, childLevel, target);
            }
            // Unknown modes behave like mode 3, so left and right must both match.
            case 3:
            default:
                return left.matches(state, level, target) && this.right.matches(state, state.fontMatrix, target);
        }
    }
}
