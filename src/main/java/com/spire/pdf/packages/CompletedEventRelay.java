package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.ArrayList;

/**
 * The completed event of a socket operation's arguments: it becomes the arguments' listener, and
 * when the operation completes it raises the completion to every handler added to it.
 */
public class CompletedEventRelay extends Event<PageRenderer<AsyncOperationArgs>> {
    public final AsyncOperationArgs args;

    public CompletedEventRelay(AsyncOperationArgs args) {
        this.args = args;
        AsyncOperationArgs.assignListener(args, new PageRenderer<AsyncOperationArgs>() {
            @Override
            public void dispatch(Object sender, AsyncOperationArgs completed) {
                for (PageRenderer<AsyncOperationArgs> handler : new ArrayList<PageRenderer<AsyncOperationArgs>>(handlers)) {
                    handler.raise(sender, completed);
                }
            }
        });
    }
}
