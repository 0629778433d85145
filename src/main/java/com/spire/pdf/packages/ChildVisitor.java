/*
 * Fans one execute call out to every task of the TaskGroup it was built with.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.List;

/**
 * Passes each call on to every task of a {@link TaskGroup}.
 */
public class ChildVisitor extends AbstractAsyncTask2 {
    public final TaskGroup context;

    public ChildVisitor(TaskGroup pSender) {
        context = pSender;
    }

    @Override
    public void execute(Object state, ExecutionContext context) {
        // this.context is the TaskGroup field; the bare context passed below is the
        // ExecutionContext parameter, which shadows that field.
        Iterator iter = ((List) TaskGroup.getTasks(this.context)).iterator();
        while (iter.hasNext()) {
            AbstractAsyncTask2 task = (AbstractAsyncTask2) iter.next();
            task.execute(state, context);
        }
    }
}
