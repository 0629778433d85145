package com.spire.pdf.packages;

/** The step that runs a socket's queued receive operation on a thread of its own. */
public class OperationStarterE extends PipelineStep {
    public OperationStarterE(Context7 socket, OperationCallback worker) {
        super(socket, worker);
    }
}
