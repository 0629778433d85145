package com.spire.pdf.packages;

/**
 * The 64 characters that stand for the six-bit values of a base-64 run, as a charset that
 * shifts into base 64 for characters it cannot write directly (UTF-7) writes them.
 */
public class SextetAlphabet {
    private final String alphabet;

    public SextetAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    /** The character, as a byte, that stands for a six-bit value. */
    public byte getByte(int sextet) {
        return (byte) alphabet.charAt(sextet);
    }

    /** Whether a character is one of the alphabet's. */
    public boolean contains(char c) {
        return alphabet.indexOf(c) >= 0;
    }
}
