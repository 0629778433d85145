/*
 * Walks the bytes of this.pattern one at a time, counting nesting of ASCII parentheses and
 * collecting every visited byte as text. A match is reported only at depth zero, so bracketed
 * content is consumed as a whole. After notifyNext the collected text is readable through getText,
 * and reset clears depth, text and buffer before delegating to FilterNode.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentTemplate;

public class BracketedTextScanner extends FilterNode {
    /**
     * Opening minus closing parentheses seen so far; 40 is '(' and 41 is ')' in ASCII.
     */
    private int depth;
    private String text;
    private StringBuilder textBuilder;

    public BracketedTextScanner(FilterNode parent, byte[] pattern) {
        super(parent, pattern);
        setGreedy(true);
        this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(PdfDocumentTemplate.decryptString("")) };
        this.patterns = new byte[0][];
        this.textBuilder = new StringBuilder();
    }

    @Override
    public void reset() {
        this.text = null;
        this.depth = 0;
        this.textBuilder = new StringBuilder();
        super.reset();
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public byte[] matchAt(int pos, int[] length) {
        // -1 in length[0] means no match; it is overwritten only when the bytes match at pos and
        // depth is 0, so after '(' '(' ')' depth is 1 and nothing matches until another ')'.
        length[0] = -1;
        byte[] result = CodePageEncoding.asciiEncoding().encodeString(XorStringDecoder4.decodeString(""));
        if (ByteMatcher.matches(this.pattern, pos, result) && this.depth == 0) {
            length[0] = pos;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void incrementDepth(int pos) {
        if ((this.pattern[pos] & 0xFF) == 40) {
            this.depth++;
        } else if ((this.pattern[pos] & 0xFF) == 41) {
            this.depth--;
        }
        // Every byte, brackets included, is appended as one ASCII character before FilterNode sees
        // it.
        StringBuilderUtil.appendIfNotNull(this.textBuilder, CodePageEncoding.asciiEncoding().decodeString(new byte[] { this.pattern[pos] }));
        super.incrementDepth(pos);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void notifyNext() {
        // Snapshots the buffer as text; the buffer itself is replaced only by reset.
        this.text = this.textBuilder.toString();
        super.notifyNext();
    }
}
