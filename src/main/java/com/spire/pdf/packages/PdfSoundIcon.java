package com.spire.pdf.packages;

/**
 * The icon a sound annotation shows.
 */
public enum PdfSoundIcon {
    Speaker, Mic;

    /** The name PDF writes for it. */
    public String getName() {
        return name();
    }
}
