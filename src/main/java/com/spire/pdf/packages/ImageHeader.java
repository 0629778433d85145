/*
 * Holds decoded image header fields and the layout that owns them, and renders them as a
 * multi-line text summary. The owner is set once in the constructor through a private setter and
 * is only read afterwards; every other field is public and filled in by callers. toString reports
 * width and height, the set bits of flagsA (three bits) and flagsB (six bits), depth, two sizes
 * derived from xBits and yBits, the mode, and the packed codes entries.
 */
package com.spire.pdf.packages;

public class ImageHeader {
    public int xBits;
    public int[] codes;
    public int yBits;
    public int height;
    public int flagsA;
    public int depth;
    public int width;
    private PageLayout owner;
    public int flagsB;
    /**
     * Read through mode[0]; in toString only the values 0 and 1 add text, and any other value adds
     * nothing.
     */
    public int[] mode = new int[1];

    public ImageHeader(PageLayout reader){
        this.setOwner(reader);
    }

    private void setOwner(PageLayout reader) {
        this.owner = reader;
    }

    public PageLayout getOwner() {
        return this.owner;
    }

    @Override
    public String toString() {
        String s = "";
        s += StringDecoderB2.decode("") + this.width + LinkedValue.decode("");
        s += StringDecoderB2.decode("") + this.height + "\n";
        s += LinkedValue.decode("");
        if (flagsA == 0) {
            s += "";
        } else {
            if ((flagsA & 1) != 0) {
                s += StringDecoderB2.decode("");
            }
            if ((flagsA & 2) != 0) {
                s += LinkedValue.decode("");
            }
            if ((flagsA & 4) != 0) {
                s += StringDecoderB2.decode("");
            }
        }
        s += "\n";
        s += LinkedValue.decode("");
        if (flagsB == 0) {
            s += "";
        } else {
            if ((flagsB & 1) != 0) {
                s += StringDecoderB2.decode("");
            }
            if ((flagsB & 2) != 0) {
                s += LinkedValue.decode("");
            }
            if ((flagsB & 4) != 0) {
                s += StringDecoderB2.decode("");
            }
            if ((flagsB & 8) != 0) {
                s += LinkedValue.decode("");
            }
            if ((flagsB & 16) != 0) {
                s += StringDecoderB2.decode("");
            }
            if ((flagsB & 32) != 0) {
                s += LinkedValue.decode("");
            }
        }
        s += "\n";
        s += StringDecoderB2.decode("") + this.depth + "\n";
        // Each size is 1 << (bits + 2): xBits 0 gives 4, xBits 3 gives 32.
        s += LinkedValue.decode("") + (1 << (xBits + 2)) + "" + (1 << (yBits + 2)) + "\n";
        switch (mode[0]) {
            case 0:
                s += StringDecoderB2.decode("");
                break;
            case 1:
                s += LinkedValue.decode("");
                break;
        }
        // Null codes skips this section; an empty array adds no entries.
        if (codes != null) {
            s += StringDecoderB2.decode("");
            for (int i = 0; i < codes.length; i++) {
                // each entry packs two base-2 exponents into its low and high nibble
                int maxDistance = 1 << (codes[i] & 0xF);
                // For an entry of 0x53, the low nibble 3 gives 8 and the high nibble 5 gives 32.
                int maxLength = 1 << ((codes[i] & 0xF0) >> 4);
                s += maxDistance + "" + maxLength + " ";
            }
        }
        s += "\n";
        return s;
    }
}
