package com.spire.pdf.general;

/**
 * The number of channels of a sound.
 */
public enum PdfSoundChannels {
    Mono(1),
    Stereo(2);

    private final int value;

    PdfSoundChannels(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
