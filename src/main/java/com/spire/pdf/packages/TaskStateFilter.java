package com.spire.pdf.packages;

/** Tells which task states a search keeps. */
public abstract class TaskStateFilter {

    public abstract boolean accept(Object state);
}
