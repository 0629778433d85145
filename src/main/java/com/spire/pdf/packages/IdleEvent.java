package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.ArrayList;
import java.util.List;

/** A worker pool's idle event: sets the pool's callback to hand each raise on to the handlers added here. */
public class IdleEvent extends Event<PageRenderer> {
    public final WorkerPool2 pool;

    public IdleEvent(WorkerPool2 pool) {
        this.pool = pool;
        WorkerPool2.setCallback(pool, new PageRenderer() {
            @Override
            public void dispatch(Object sender, Callback2 args) {
                for (PageRenderer handler : new ArrayList<PageRenderer>((List<PageRenderer>) handlers)) {
                    handler.dispatch(sender, args);
                }
            }
        });
    }
}
