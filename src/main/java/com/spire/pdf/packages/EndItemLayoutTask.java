/*
 * Task that, when execute runs, calls the stored EndItemLayoutEventHandler with the stored state
 * and list item page reference. The scheduler, callback and step go to the Task constructor
 * unchanged.
 */
package com.spire.pdf.packages;

import com.spire.pdf.lists.EndItemLayoutEventHandler;

public class EndItemLayoutTask extends Task {
    public final ListItemPageRef layout;
    public final Object state;

    public final EndItemLayoutEventHandler handler;

    public EndItemLayoutTask(EndItemLayoutEventHandler handler, AsyncScheduler sv, CompletionCallback callback, Object step, Object state, ListItemPageRef layout) {
        super(sv, callback, step);

        this.handler = handler;
        this.state = state;
        this.layout = layout;
    }

    @Override
    public void execute() {
        handler.invoke(state, layout);
    }
}
