package com.spire.pdf.packages;

/** A handler that a change event (ChangeEvent2, ObservableEvent2) keeps and its relay walks in turn. */
public interface ChangeHandler {
}
