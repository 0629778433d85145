/*
 * A Task that, when executed, calls a page-added handler with the sender and arguments captured at
 * construction. The first three constructor arguments go to the Task base; the fifth, not the
 * fourth, becomes the sender.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

public class PageAddedDispatch extends Task {
    public final PageAddedEventHandler handler;
    public final PageAddedEventArgs args;
    public final Object sender;

    public PageAddedDispatch(PageAddedEventHandler pageAddedEventHandler, MergeableValue mergeableValue, CompletionCallback completionCallback, Object obj, Object obj2, PageAddedEventArgs pageAddedEventArgs) {
        super(mergeableValue, completionCallback, obj);
        this.handler = pageAddedEventHandler;
        this.sender = obj2;
        this.args = pageAddedEventArgs;
    }

    @Override
    public void execute() {
        this.handler.invoke(this.sender, this.args);
    }
}
