package com.spire.pdf.packages;

/**
 * The flags of the EMF+ record being read: the 16-bit value between the record's type and its
 * size, read when the record is started (TimeoutTracker.start).
 */
public class PendingQueue {
    private int flags;

    /** Reads the record's flags from where the reader stands. */
    public void register(StreamReader4 reader) {
        this.flags = reader.readUnsignedShort();
    }
}
