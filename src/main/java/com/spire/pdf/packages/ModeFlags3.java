package com.spire.pdf.packages;

public final class ModeFlags3 {
    public static final int STATE_INITIAL = 0;

    public static final int STATE_ACTIVE = 2;

    public static final int STATE_DONE = STATE_ACTIVE;

    public final DataSource3 source;

    /// <summary>
    /// Initializes a new instance of the <see cref="ModeFlags3"/> class.
    /// </summary>
    /// <param name="source">The data source.</param>
    private ModeFlags3(DataSource3 source) {
        this.source = source;
    }
}
