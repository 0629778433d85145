package com.spire.pdf.packages;

/**
 * What a name query's timer calls when no answer came in time: the router sends the query
 * again, or gives it up after its retry.
 */
public class TimeoutCallback extends BaseSetter {
    public final PacketRouter router;

    public TimeoutCallback(PacketRouter router) {
        this.router = router;
    }

    @Override
    public void setValue(Object request) {
        PacketRouter.releaseFrom(this.router, request);
    }
}
