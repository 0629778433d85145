package com.spire.pdf.packages;

import java.util.Locale;

public class LayoutSettings extends WriteOptions {
    private boolean reverseLines;
    private ColorSpec kind;
    private ChartDataCache state;

    public LayoutSettings() {
        this(null);
    }

    public LayoutSettings(Locale locale) {
        super(locale);
        enabled = true;
        labels = new String[] { ArrayUtils2.decryptString(""),
                Messages5.decode(""), ArrayUtils2.decryptString(""),
                Messages5.decode("") };
        current = labels[0];

    }

    /**
     * Sets a value indicating whether to reverse the words in the line.
     */
    public void setReverseLines(boolean value) {
        reverseLines = value;
    }

    /**
     * Gets a value indicating whether to reverse the words in the line.
     */
    public boolean isReverseLines() {
        return reverseLines;
    }

    /** Whether the option is on. */
    public boolean isEnabled() {
        return enabled;
    }

    /** The colour the layout is drawn in, as a layout description gives it. */
    public void setKind(ColorSpec kind) {
        this.kind = kind;
    }

    /** The cached chart data the layout description's fields are read into. */
    public ChartDataCache getState() {
        return state;
    }

    public void setState(ChartDataCache state) {
        this.state = state;
    }
}
