package com.spire.pdf.packages;

/**
 * A piece of work queued for the worker pool: a pool thread takes it from the queue and runs
 * its next step.
 */
public interface WorkItem {

    void processNext() throws Exception;
}
