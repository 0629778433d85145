/*
 * Composite operation that runs every child in its ChildSet with the same data and result sink.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor8 extends AsyncOperation7 {
        public final ChildSet children;

        public CompositeVisitor8(ChildSet children) {
            this.children = children;
        }

        @Override
        public void execute(Object data, ResultSink sink) {
            // Children run in list order; an exception from one child stops the rest from running.
            for (AsyncOperation7 child : (List<AsyncOperation7>) ChildSet.itemsOf(children)) {
                child.execute(data, sink);
            }
        }
    }
