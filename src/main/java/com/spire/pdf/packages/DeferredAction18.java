/*
 * A task that, when its scheduler runs it, has the owning SessionHandler handle the target request
 * and passes that result to SessionHandler.complete for the same owner.
 */
package com.spire.pdf.packages;

public class DeferredAction18 extends Task {
    public final SessionHandler owner;
    public final HttpRequestSession target;

    public DeferredAction18(SessionHandler owner, AsyncScheduler scheduler, CompletionCallback callback, Object state, HttpRequestSession target) {
        super(scheduler, callback, state);
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void execute() {
        SessionHandler.complete(owner, owner.handle(target));
    }
}
