package com.spire.pdf.packages;

/**
 * Reads a glyph's charstring, Type 1 or Type 2 (the Type 1 font format, 6; the Type 2 charstring
 * format, 3 and 4): each number it meets goes onto the operand stack and each operator is handed,
 * by its name in the format's specification, to the handler that carries it out. Subroutines the
 * handler calls are read the same way. In a Type 2 charstring the mask bytes after hintmask and
 * cntrmask are passed over, their number following from the stem hints declared so far.
 */
public class CharStringInterpreter extends AbstractContentProcessor {

    private static final String[] TYPE2_OPERATORS = {
            null, "", null, "", "", "", "", "",
            "", null, "", "", null, null, "", null,
            null, null, "", "", "", "", "", "",
            "", "", "", "", null, "", "", "" };

    private static final String[] TYPE2_ESCAPED = {
            "", null, null, "and", "", "not", null, null,
            null, "", "", "sub", "", null, "", "",
            null, null, "", null, "", "", "", "",
            "", null, "", "", "", "index", "", null,
            null, null, "", "", "", "" };

    private static final String[] TYPE1_OPERATORS = {
            null, "", null, "", "", "", "", "",
            "", "", "", "", null, "", "", null,
            null, null, null, null, null, "", "", null,
            null, null, null, null, null, null, "", "" };

    private static final String[] TYPE1_ESCAPED = {
            "", "", "", null, null, null, "", "",
            null, null, null, null, "", null, null, null,
            "", "", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
            null, "" };

    /** The charstring type: 1 or 2. */
    private final int format;
    private int stemCount;
    private int pendingOperands;

    public CharStringInterpreter(int format) {
        this.format = format;
    }

    /** The handler that carries out the operators. */
    public void setHandler(PostScriptFunction handler) {
        setState(handler);
    }

    /** Reads a glyph's charstring from its start. */
    public void execute(SegmentedByteBuffer charString) {
        this.stemCount = 0;
        this.pendingOperands = 0;
        run(charString);
    }

    @Override
    public ContentStreamReader openContentStream(SegmentedByteBuffer contents) {
        return new Token(contents);
    }

    @Override
    public void processOperator(ContentStreamReader stream) {
        Token token = (Token) stream;
        if (token.operator == null) {
            this.resources.push(token.value);
            this.pendingOperands++;
            return;
        }
        String name = token.operator;
        if ("".equals(name) || "".equals(name) || "".equals(name) || "".equals(name)) {
            this.stemCount += this.pendingOperands / 2;
        } else if (format == 2 && ("".equals(name) || "".equals(name))) {
            this.stemCount += this.pendingOperands / 2;
            token.skip((this.stemCount + 7) / 8);
        }
        this.pendingOperands = 0;
        getState().push(name);
    }

    /** One number or operator of a charstring; {@link #next} reads the next one. */
    private final class Token implements ContentStreamReader {
        private final SegmentedByteBuffer data;
        private final int length;
        private int position;
        String operator;
        double value;

        Token(SegmentedByteBuffer data) {
            this.data = data;
            this.length = (int) data.getCurrentLength();
        }

        private int read() {
            return position < length ? data.getByte(position++) & 0xFF : 0;
        }

        void skip(int count) {
            position = Math.min(length, position + count);
        }

        @Override
        public boolean next() {
            while (position < length) {
                int b0 = read();
                if (b0 >= 32 || (format == 2 && b0 == 28)) {
                    operator = null;
                    if (b0 == 28) {
                        value = (short) ((read() << 8) | read());
                    } else if (b0 <= 246) {
                        value = b0 - 139;
                    } else if (b0 <= 250) {
                        value = (b0 - 247) * 256 + read() + 108;
                    } else if (b0 <= 254) {
                        value = -(b0 - 251) * 256 - read() - 108;
                    } else {
                        int v = (read() << 24) | (read() << 16) | (read() << 8) | read();
                        value = format == 2 ? v / 65536.0 : v;
                    }
                    return true;
                }
                String name;
                if (b0 == 12) {
                    int b1 = read();
                    String[] table = format == 2 ? TYPE2_ESCAPED : TYPE1_ESCAPED;
                    name = b1 < table.length ? table[b1] : null;
                } else {
                    name = (format == 2 ? TYPE2_OPERATORS : TYPE1_OPERATORS)[b0];
                }
                if (name != null) {
                    operator = name;
                    return true;
                }
                reportUnsupportedOperator(String.valueOf(b0));
            }
            return false;
        }
    }
}
