package com.spire.pdf.packages;

import java.util.List;

/**
 * The task a task group runs for its event: it runs each task added to the event, in order.
 */
public class EventBridge extends AsyncTaskBase {

    public final TaskEvent owner;

    public EventBridge(TaskEvent owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object target, EnumLike mode) {
        List handlers = TaskEvent.getHandlers(this.owner);
        for (int i = 0; i < handlers.size(); i++) {
            ((AsyncTaskBase) handlers.get(i)).execute(target, mode);
        }
    }
}
