/*
 * Event handler bound to one RsaEngine; each handle call passes that engine, the context and the
 * arguments to RsaEngine.completeSetup.
 */
package com.spire.pdf.packages;

public class DelegatingConsumer extends DocumentEventArgs {
    public final RsaEngine target;

    public DelegatingConsumer(RsaEngine outer) {
        this.target = outer;
    }

    @Override
    public void handle(Object context, EventArgs setup) {
        RsaEngine.completeSetup(this.target,context, setup);
    }
}
