package com.spire.pdf.packages;

/**
 * Where a named entry comes from: its place in the order entries are listed in, the code its
 * reading ended with, and the name it is shown under.
 */
public class NamedSource {
    public final int index;
    public final EntryCode code;
    public final String displayName;

    public NamedSource(int index, EntryCode code, String displayName) {
        this.index = index;
        this.code = code;
        this.displayName = displayName;
    }
}
