package com.spire.pdf.packages;

import java.util.List;

/** The task a queue event gives its host: it runs each task added to the event, in order. */
public class ListenerAdapter extends AbstractTask {
    public final QueueEvent event;

    public ListenerAdapter(QueueEvent event) {
        this.event = event;
    }

    @Override
    public void execute(Object value, AttributeNode node) {
        for (AbstractTask task : (List<AbstractTask>) QueueEvent.getListeners(this.event)) {
            task.execute(value, node);
        }
    }
}
