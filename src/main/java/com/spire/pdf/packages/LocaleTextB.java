package com.spire.pdf.packages;

/**
 * Writes PDF syntax to a stream: names, numbers, strings, dictionaries and their entries,
 * content-stream operators with their operands, and raw text or bytes. Text is written as
 * Latin-1 bytes. The object writer of a document builds on it.
 * It also holds the way back to hidden strings; they stay hidden: {@link #getString} returns
 * the text it is given, as it is.
 */
public class LocaleTextB {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private final InputSource sink;

    public LocaleTextB(InputSource sink) {
        this.sink = sink;
    }

    public static String getString(String text) {
        return text;
    }

    /** A number as PDF writes it: no exponent, whole numbers without a fraction. */
    public static String formatNumber(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && !Double.isNaN(value)) {
            return Long.toString((long) value);
        }
        return new java.math.BigDecimal(value).setScale(4, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** A colour as the three numbers, 0 to 1, of its red, green and blue parts. */
    public static String toText(PdfColor color) {
        return formatNumber((color.getRed() & 255) / 255.0) + " " + formatNumber((color.getGreen() & 255) / 255.0)
                + " " + formatNumber((color.getBlue() & 255) / 255.0);
    }

    /** The stream written to; its length is the offset the next byte goes to. */
    public InputSource getByteSink() {
        return this.sink;
    }

    public InputSource getStream() {
        return this.sink;
    }

    public void write(String text) {
        writeRaw(text);
    }

    public void write(byte[] bytes, int offset, int length) {
        this.sink.write(bytes, offset, length);
    }

    public void writeRawBytes(byte[] bytes, int offset, int length) {
        write(bytes, offset, length);
    }

    public void writeByte(byte value) {
        this.sink.writeByte(value);
    }

    /** The text as it is, one byte a character. */
    public void writeRaw(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        this.sink.write(bytes, 0, bytes.length);
    }

    public void writeText(String text) {
        writeRaw(text);
    }

    public void writeString(String text) {
        writeRaw(text);
    }

    /** A value laid out by a format ({0} stands for the value), as an object's offset is listed. */
    public void writeField(String format, int value) {
        writeRaw(StringUtils2.format(format, Integer.valueOf(value)));
    }

    public void newLine() {
        writeRaw("\n");
    }

    public void writeLine(String text) {
        writeRaw(text);
        newLine();
    }

    public void writeSpace() {
        writeRaw(" ");
    }

    public void writeNumber(double value) {
        writeRaw(formatNumber(value));
    }

    /** A name: the text after a solidus. */
    public void writeName(String name) {
        writeRaw("/" + name);
    }

    /** A literal string, with its parentheses and backslashes escaped. */
    public void writeEscapedText(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 2).append('(');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\');
            }
            sb.append(c);
        }
        writeRaw(sb.append(')').toString());
    }

    /** Bytes as a hexadecimal string. */
    public void writeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2 + 2).append('<');
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 15]).append(HEX[b & 15]);
        }
        writeRaw(sb.append('>').toString());
    }

    public void beginDictionary() {
        writeLine("<<");
    }

    public void endDictionary() {
        writeLine(">>");
    }

    public void beginBlock() {
        beginDictionary();
    }

    public void endBlock() {
        endDictionary();
    }

    public void beginSection() {
        beginDictionary();
    }

    public void closeEntries() {
        endDictionary();
    }

    /** A dictionary entry: the key as a name, then the value, on a line of its own. */
    public void writeEntry(String key, Object value) {
        writeName(key);
        writeSpace();
        writeRaw(operandText(value));
        newLine();
    }

    public void writeKeyValue(String key, long value) {
        writeEntry(key, Long.valueOf(value));
    }

    public void writeIntEntry(String key, int value) {
        writeEntry(key, Integer.valueOf(value));
    }

    public void writeHeader(String key, int value) {
        writeIntEntry(key, value);
    }

    /** An entry whose value is a name. */
    public void writePair(String key, String name) {
        writeEntry(key, "/" + name);
    }

    /** An entry whose value refers to an object: its reference as the object gives it. */
    public void writeReference(String key, Object reference) {
        writeEntry(key, reference);
    }

    /** A content-stream operator on a line of its own. */
    public void writeOperator(String operator) {
        writeLine(operator);
    }

    public void writeOperatorWithOperands(String operator, Object first, Object second) {
        writeLine(operandText(first) + " " + operandText(second) + " " + operator);
    }

    /** A name and the value after it. */
    public void writeNameValue(String name, Object value) {
        writeLine("/" + name + " " + operandText(value));
    }

    /** An operator whose operands are a name and a value. */
    public void writeTripleValue(String operator, Object name, Object value) {
        writeLine("/" + name + " " + operandText(value) + " " + operator);
    }

    /** An operator whose operand is a name. */
    public void writeOperandValue(String operator, Object name) {
        writeLine("/" + name + " " + operator);
    }

    /** An operator with a value and then its other operands. */
    public void writeOperatorArgs(String operator, Object value, Object operands) {
        writeLine(operandText(value) + " " + operandText(operands) + " " + operator);
    }

    private static String operandText(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return formatNumber(((Number) value).doubleValue());
        }
        return String.valueOf(value);
    }
}
