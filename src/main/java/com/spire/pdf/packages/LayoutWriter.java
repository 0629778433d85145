package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Collects laid-out text line by line: each line keeps the text that each
 * block (a span of the page, in reading order) puts on it, and the writer
 * gives the lines out one after another, each line's blocks in order from
 * the block the layout begins with.
 */
public class LayoutWriter {

    private final ArrayList<TreeMap<Integer, StringBuilder>> lines = new ArrayList<TreeMap<Integer, StringBuilder>>();
    private int firstBlock;
    private double fontSize = 12.0;
    private double leadingFactor = 1000.0;

    public double getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    /** The distance between lines, in thousandths of the font size. */
    public double getLeadingFactor() {
        return this.leadingFactor;
    }

    /** Makes the block the first one written: blocks before it are left out. */
    public void beginBlock(int block) {
        this.firstBlock = block;
    }

    public void appendChar(int block, int line, char c) {
        textAt(block, line).append(c);
    }

    public void appendText(int block, int line, String text) {
        textAt(block, line).append(text);
    }

    private StringBuilder textAt(int block, int line) {
        while (this.lines.size() <= line) {
            this.lines.add(new TreeMap<Integer, StringBuilder>());
        }
        TreeMap<Integer, StringBuilder> blocks = this.lines.get(line);
        StringBuilder text = blocks.get(block);
        if (text == null) {
            text = new StringBuilder();
            blocks.put(block, text);
        }
        return text;
    }

    /** The lines as text, each ended by a line break; trailing empty lines are dropped. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        int pendingBreaks = 0;
        for (TreeMap<Integer, StringBuilder> blocks : this.lines) {
            StringBuilder line = new StringBuilder();
            for (StringBuilder text : blocks.tailMap(this.firstBlock).values()) {
                line.append(text);
            }
            if (line.length() == 0) {
                pendingBreaks++;
                continue;
            }
            for (; pendingBreaks > 0; pendingBreaks--) {
                result.append(SystemEnvironment.lineSeparator);
            }
            result.append(line).append(SystemEnvironment.lineSeparator);
        }
        return result.toString();
    }

    /** Writes the lines to the stream in the encoding. */
    public void writeTo(ByteArrayStream stream, CodePageEncoding encoding) {
        byte[] bytes = encoding.encodeString(toString());
        stream.write(bytes, 0, bytes.length);
    }
}
