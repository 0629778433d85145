package com.spire.pdf.packages;

public class DelegatingConsumer extends ContextHandler {
    public final RsaEngine target;

    public DelegatingConsumer(RsaEngine outer) {
        this.target = outer;
    }

    @Override
    public void handle(Object context, Callback2 setup) {
        RsaEngine.completeSetup(this.target,context, setup);
    }
}
