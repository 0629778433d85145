package com.spire.pdf.packages;

/**
 * Added to a {@link ChangeTracker2}'s changed event for one tracked object: when the tracker's state
 * changes, the object's handler records the new state for it.
 */
public class Notification implements ChangeListener {
    private final ObservedHandler handler;
    private final Object target;

    public Notification(ChangeTracker2 tracker, ObservedHandler handler, Object target) {
        this.handler = handler;
        this.target = target;
    }

    @Override
    public void execute(StateSnapshot state) {
        this.handler.attach(this.target, state);
    }
}
