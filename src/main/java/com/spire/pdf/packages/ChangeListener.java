package com.spire.pdf.packages;

/** Told when what a {@link ChangeTracker2} tracks changes; it is handed a copy of the tracked state. */
public interface ChangeListener {

    void execute(StateSnapshot state);
}
