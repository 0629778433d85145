package com.spire.pdf.packages;

/**
 * Reads the key that starts a line of a font metrics text: the word up to the first blank. It
 * reads one key a line; the line's reader enables it again for the next line.
 */
public class PatternNode extends FilterNode {
    private StringBuilder word = new StringBuilder();
    private String key;

    public PatternNode(FilterNode parent, byte[] data) {
        super(parent, data);
        this.alternatives = new byte[0][];
        this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(" "),
                CodePageEncoding.asciiEncoding().encodeString("\t"), CodePageEncoding.asciiEncoding().encodeString("\r"),
                CodePageEncoding.asciiEncoding().encodeString("\n") };
    }

    @Override
    public void reset() {
        this.word = new StringBuilder();
        super.reset();
    }

    /** A key starts at the first byte that is not blank. */
    @Override
    public boolean matchAlternative(int position, byte[][] matchPatterns, int[] matchEndPositions) {
        matchPatterns[0] = null;
        matchEndPositions[0] = -1;
        if (position < 0 || position >= this.pattern.length || isBlank(this.pattern[position])) {
            return false;
        }
        matchPatterns[0] = new byte[0];
        matchEndPositions[0] = position;
        return true;
    }

    @Override
    public void incrementDepth(int position) {
        if (position >= 0 && position < this.pattern.length && !isBlank(this.pattern[position])) {
            this.word.append((char) (this.pattern[position] & 0xFF));
        }
        super.incrementDepth(position);
    }

    /** The key is read: it is kept, and the node waits for the next line. */
    @Override
    public void notifyNext() {
        this.key = this.word.toString();
        setEnabled(false);
        super.notifyNext();
    }

    /** The key read last. */
    public String getPattern() {
        return this.key;
    }

    private static boolean isBlank(byte b) {
        return b == ' ' || b == '\t' || b == '\r' || b == '\n';
    }
}
