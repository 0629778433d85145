/*
 * A scheduled task that, when fired, passes its stored name back to its owner through
 * handleCallback. The scheduler, activity and context go unchanged to the Task base.
 */
package com.spire.pdf.packages;

public class NamedCallback extends Task {

    public final FontInfoTable owner;

    public final String name;

    public NamedCallback(FontInfoTable owner, AsyncScheduler sched, CompletionCallback activity, Object initContext,
            String name) {
        super(sched, activity, initContext);
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void fire() {
        owner.handleCallback(name);
    }

}
