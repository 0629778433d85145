/*
 * Pairs each sound sample encoding with an integer code and the name written for it, and turns a
 * code back into its constant.
 */
package com.spire.pdf.general;

/**
 * The encoding of a sound's samples, with the name its E entry takes.
 */
public enum PdfSoundEncoding {
    Raw(0, "Raw"),
    Signed(1, "Signed"),
    /**
     * The written name differs from the constant's name, so writers must use getName() and not
     * name().
     */
    Mu_Law(2, "muLaw"),
    A_Law(3, "ALaw");

    private final int value;
    private final String name;

    PdfSoundEncoding(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the constants in turn: 2 gives Mu_Law, while 7 matches none and throws with message
     * "7".
     */
    public static PdfSoundEncoding fromValue(int value) {
        for (PdfSoundEncoding encoding : values()) {
            if (encoding.value == value) {
                return encoding;
            }
        }
        throw new IllegalArgumentException(Integer.toString(value));
    }
}
