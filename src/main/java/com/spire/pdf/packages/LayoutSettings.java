package com.spire.pdf.packages;

import java.util.Locale;

public class LayoutSettings extends WriteOptions {
    private boolean reverseLines;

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
}
