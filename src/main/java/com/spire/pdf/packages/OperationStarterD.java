package com.spire.pdf.packages;

/** The step that runs a socket's queued receive-from operation on a thread of its own. */
public class OperationStarterD extends PipelineStep {
    public OperationStarterD(Context7 socket, OperationCallback worker) {
        super(socket, worker);
    }
}
