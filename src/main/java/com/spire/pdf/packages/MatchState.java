package com.spire.pdf.packages;

import java.util.regex.Matcher;

/**
 * The state of one match of a regular expression over an input: what the match nodes read and
 * write as they walk the input (the capture bounds, the nodes' own counters, where the last node
 * left off, the bounds of the region searched), and the outcome that a {@link RegexPattern}
 * reports (whether the expression matched, the text matched and where it lies).
 * <p>
 * A state made over a {@link Matcher} runs that matcher's search once and takes its outcome and
 * capture bounds from it.
 */
public class MatchState {

    /** Start and end of each capturing group, group n at 2n and 2n + 1; -1 where it took no part. */
    public int[] groups;
    /** The counters that the repeating nodes keep while they match. */
    public int[] locals;
    /** Where the match started. */
    public int first;
    /** Where the last node that matched left off. */
    public int last;
    /** Where the last node that matched left off, as the repetition nodes read it. */
    public int fontMatrix;
    /** The end of the region searched. */
    public int limit;
    /** The length of the input. */
    public int length;
    /** Whether the region searched has an end other than the input's. */
    public boolean hasEnd;
    /** The end of the region where hasEnd is set. */
    public int endIndex;
    /** The bounds of the region searched, where useBounds is set. */
    public int startBound;
    public int endBound;
    public boolean useBounds;
    /** The start of the region, which anchors match there where useAnchoringBounds is set. */
    public int regionStart;
    public boolean useAnchoringBounds;
    /** Whether the match reached the end of the input. */
    public boolean hitEnd;
    /** Whether more input could have turned the match into a failure. */
    public boolean boundaryHit;
    /** Whether the nodes reached the end of the input at a point where a match may end. */
    public boolean matched;

    private final Matcher matcher;
    private final boolean found;

    /** Searches the matcher's input once and keeps the outcome. */
    public MatchState(Matcher matcher) {
        this.matcher = matcher;
        this.found = matcher.find();
        int groupCount = matcher.groupCount() + 1;
        this.groups = new int[groupCount * 2];
        this.locals = new int[0];
        this.limit = matcher.regionEnd();
        this.length = matcher.regionEnd();
        this.endIndex = matcher.regionEnd();
        this.startBound = matcher.regionStart();
        this.endBound = matcher.regionEnd();
        this.regionStart = matcher.regionStart();
        this.useAnchoringBounds = matcher.hasAnchoringBounds();
        this.hasEnd = this.useAnchoringBounds;
        this.useBounds = this.useAnchoringBounds;
        this.hitEnd = matcher.hitEnd();
        this.boundaryHit = matcher.requireEnd();
        for (int group = 0; group < groupCount; group++) {
            this.groups[group * 2] = this.found ? matcher.start(group) : -1;
            this.groups[group * 2 + 1] = this.found ? matcher.end(group) : -1;
        }
        this.first = this.groups[0];
        this.last = this.groups[1];
        this.fontMatrix = this.last;
        this.matched = this.found;
    }

    /** The end of the region searched. */
    public int getLimit() {
        return this.hasEnd ? this.endIndex : this.limit;
    }

    /** The length of the input. */
    public int getTextLength() {
        return this.length;
    }

    /** Whether the expression matched. */
    public boolean isOptional() {
        return this.found;
    }

    /** Whether the expression matched with the given group taking part in the match. */
    public boolean isOptionalAt(int group) {
        return this.found && group >= 0 && group * 2 < this.groups.length && this.groups[group * 2] >= 0;
    }

    /** The text matched, or none where the expression did not match. */
    public String getName() {
        return this.found ? this.matcher.group() : "";
    }

    /** The expression searched for. */
    public String getExpression() {
        return this.matcher.pattern().pattern();
    }

    /** Where the matched text starts in the input (0 where nothing matched). */
    public int getStart() {
        return this.found ? this.groups[0] : 0;
    }

    /** Where the matched text ends in the input (0 where nothing matched). */
    public int getEnd() {
        return this.found ? this.groups[1] : 0;
    }
}
