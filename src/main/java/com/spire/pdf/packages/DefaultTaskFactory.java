package com.spire.pdf.packages;

/** The work a completed {@link PendingCall} queues: it runs the call's completion callback. */
public class DefaultTaskFactory extends Task2 {

    @Override
    public void apply(Object argument) {
        PendingCall.drainChain(argument);
    }
}
