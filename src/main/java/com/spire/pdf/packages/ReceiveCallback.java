package com.spire.pdf.packages;

/**
 * Called when a receive of a packet router's channel completes: hands the finished receive to the
 * router, which reads the packet that came in.
 */
public class ReceiveCallback extends CompletionCallback {
    private final PacketRouter router;

    public ReceiveCallback(PacketRouter router) {
        this.router = router;
    }

    @Override
    public void invoke(TaskHandle handle) {
        PacketRouter.sendFrom(router, handle);
    }

    @Override
    public void onComplete(TaskHandle handle) {
        invoke(handle);
    }
}
