package com.spire.pdf.packages;

/**
 * What a wait scheduled on a handle tells when it ends: the state the caller gave, and whether
 * the wait ran out of time before the handle was signalled.
 */
public abstract class ScheduleOwner {
    public abstract void applyFlag(Object state, boolean timedOut);
}
