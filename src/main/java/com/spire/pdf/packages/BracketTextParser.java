/*
 * Greedy filter node that collects text up to a closing square bracket, tracking nesting so that
 * inner bracket pairs stay part of the text. Each consumed byte passes through incrementDepth,
 * which adjusts the depth and appends the character to a buffer; notifyNext publishes the buffer
 * as the text, and reset clears the text, buffer and depth together.
 */
package com.spire.pdf.packages;

public class BracketTextParser extends FilterNode {
    private int depth;
    private String text;
    private StringBuilder buffer;

    public BracketTextParser(FilterNode parent, byte[] target) {
        super(parent, target);
        this.setGreedy(true);
        this.alternatives = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("[")};
        this.patterns = new byte[][]{CodePageEncoding.asciiEncoding().encodeString("]")};
        this.buffer = new StringBuilder();
    }

    @Override
    public void reset() {
        this.text = null;
        this.buffer = new StringBuilder();
        this.depth = 0;
        super.reset();
    }

    public void setText(String t) {
        this.text = t;
    }

    /**
     * Reports the match position through results[0], leaving -1 there and returning null when
     * there is no match.
     */
    @Override
    public byte[] matchAt(int pos, int[] results) {
        results[0] = -1;
        byte[] patt = CodePageEncoding.asciiEncoding().encodeString("]");
        // a closing bracket only ends the match when no nested bracket is still open
        if (ByteMatcher.matchesAt(this.pattern, pos, patt) && this.depth == 0) {
            results[0] = pos;
        } else {
            patt = null;
        }

        return patt;
    }

    @Override
    public void incrementDepth(int inc) {
        // Byte values 91 and 93 are the ASCII codes of '[' and ']'; the mask reads the byte as
        // unsigned.
        if ((255 & this.pattern[inc]) == 91) {
            ++this.depth;
        } else if ((255 & this.pattern[inc]) == 93) {
            --this.depth;
        }

        StrBuilder.appendIfNotNull(this.buffer, CodePageEncoding.asciiEncoding().decodeString(new byte[]{this.pattern[inc]}));
        super.incrementDepth(inc);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void notifyNext() {
        this.text = this.buffer.toString();
        super.notifyNext();
    }
}
