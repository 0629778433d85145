package com.spire.pdf.packages;

import java.util.List;

/**
 * A cursor over a list of entries: it stands on one entry, and reset brings it back to the first.
 */
public class EntryCursor {
    private final List<Object> entries;
    private int position;

    public EntryCursor(List<Object> entries) {
        this.entries = entries;
    }

    public void reset() {
        this.position = 0;
    }

    /** The entry the cursor stands on. */
    public Object current() {
        return this.entries.get(this.position);
    }
}
