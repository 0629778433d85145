package com.spire.pdf.packages;

/** A piece of work that a worker thread runs with the argument it was queued with. */
public abstract class Task2 {

    /** Runs the work with the argument. */
    public abstract void apply(Object argument);

    /** Runs the work with the argument, as {@link #apply} does. */
    public void accept(Object argument) {
        apply(argument);
    }
}
