package com.spire.pdf.packages;

/** Where an execution context stands: running, stopped for now, or finished. */
public enum ExecutionState {
    ACTIVE,
    INACTIVE,
    DONE
}
