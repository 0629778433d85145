package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.ArrayList;

/**
 * Raises a {@link ChangeTracker2}'s changed event: the tracker's listener, set here, hands the
 * tracked state on to each listener added to the event.
 */
public class ChangeTrackerEvent extends Event<ChangeListener> {
    public final ChangeTracker2 tracker;

    public ChangeTrackerEvent(ChangeTracker2 tracker) {
        this.tracker = tracker;
        ChangeTracker2.assignListener(tracker, new ChangeListener() {
            @Override
            public void execute(StateSnapshot state) {
                for (ChangeListener listener : new ArrayList<ChangeListener>(handlers)) {
                    listener.execute(state);
                }
            }
        });
    }
}
