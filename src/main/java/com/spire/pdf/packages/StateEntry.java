package com.spire.pdf.packages;

/**
 * An entry of a content writer's state stack: the state to go back to when the element ends, and
 * the state of the element that encloses it.
 */
public class StateEntry {
    private final ContentState state;
    private final ContentState parentState;

    public StateEntry(ContentState state, ContentState parentState) {
        this.state = state;
        this.parentState = parentState;
    }

    public ContentState getState() {
        return state;
    }

    public ContentState getParentState() {
        return parentState;
    }
}
