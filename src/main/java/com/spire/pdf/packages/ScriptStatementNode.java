package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The loop statement that a Type 1 font's encoding array starts with, before the "dup code /name
 * put" entries fill it ("0 1 255 {1 index exch /.notdef put} for"): from its procedure's opening
 * brace to the "for" that runs it. What it records, as one entry of the array, are the operands of
 * the procedure in their order (numbers as Integers, names as bytes), as a tracking filter records a
 * statement's; the mode stays the default one, as the loop is no entry of its own.
 */
public class ScriptStatementNode extends SourcedParser {
    private static final String PROCEDURE_START = "{";
    private static final String LOOP_OPERATOR = "for";

    private FilterState tracker;
    private ByteArrayOutputStream text;

    public ScriptStatementNode(BufferConfig config, SourcedParser parent) {
        super(config, parent);
        this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(PROCEDURE_START) };
        this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(LOOP_OPERATOR) };
    }

    @Override
    public void reset() {
        this.tracker = new FilterState();
        this.text = new ByteArrayOutputStream();
        super.reset();
    }

    /** The operands of the loop's procedure. */
    public FilterState getTracker() {
        return this.tracker;
    }

    @Override
    public void incrementDepth(int position) {
        if (position >= 0 && position < this.pattern.length) {
            this.text.write(this.pattern[position]);
        }
        super.incrementDepth(position);
    }

    @Override
    public void notifyNext() {
        String body = CodePageEncoding.asciiEncoding().decodeString(this.text.toByteArray());
        String[] tokens = body.split("[\\s{}\\[\\]]+");
        for (String token : tokens) {
            if (token.length() == 0) {
                continue;
            }
            if (token.charAt(0) == '/') {
                this.tracker.addBytes(CodePageEncoding.asciiEncoding().encodeString(token.substring(1)));
            } else {
                try {
                    this.tracker.addNumber(Integer.parseInt(token));
                } catch (NumberFormatException e) {
                    // an operator of the procedure (index, exch, put) is no operand
                }
            }
        }
        super.notifyNext();
    }
}
