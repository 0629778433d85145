package com.spire.pdf.packages;

/**
 * A content session's own copy of the state of the element its context is drawn in, so that what
 * the session does to its state leaves the context's state as it was.
 */
public class ContentStateCopy extends ContentState {

    public ContentStateCopy(ElementType stateData) {
        super(stateData);
    }
}
