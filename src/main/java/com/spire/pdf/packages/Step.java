package com.spire.pdf.packages;

/**
 * A step of work that a deferred task runs. Steps give their work under one of several names;
 * each name hands on to the next, so whichever one a step overrides is the one that runs.
 */
public abstract class Step {
    public void run() {
        execute();
    }

    public void execute() {
        flush();
    }

    public void flush() {
        fire();
    }

    // The last name: a step that overrides none of them has no work.
    public void fire() {
    }
}
