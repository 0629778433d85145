/*
 * Builds a plain-text table. The constructor fixes the headers and the column count. addRow
 * appends rows and widens each column to its longest cell. render lays out the header, a dash rule
 * and the rows, using the tracked widths and each column's alignment. Widths start at the header
 * lengths and only grow, so a render after any addRow reflects every row added so far. buildRows
 * and toText give a second output in which each line joins the sanitized cells with no width
 * padding.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AsciiTable {

    private final List<String> headers;
    private final List<List<String>> rows;
    private final int columnCount;
    /**
     * Only addRow changes rows, and it bumps this counter at the same time, so the counter matches
     * rows.size().
     */
    private int rowCount;
    /**
     * Holds one width per column. Each starts at its header's length and is raised by addRow,
     * never lowered.
     */
    private final List<Integer> columnWidths;
    /**
     * Defaults to RIGHT for every column. setAlignments replaces the list with an unmodifiable
     * copy.
     */
    private List<Alignment> alignments;

    public AsciiTable(final String... headers) {
        // At least one header is required, because render indexes column 0 and column columnCount
        // - 1 without checking.
        if (headers.length < 1) {
            throw new IllegalArgumentException(IsoConfig2.decodeText(""));
        }
        // Copying into a new ArrayList detaches the headers from the caller's varargs array, so
        // later writes to that array do not show through.
        this.headers = Collections.unmodifiableList((List<? extends String>)new ArrayList<String>(Arrays.asList(headers)));
        this.rows = new ArrayList<List<String>>();
        this.columnCount = headers.length;
        this.rowCount = 0;
        this.columnWidths = new ArrayList<Integer>(this.columnCount);
        for (final String header : headers) {
            this.columnWidths.add(header.length());
        }
        this.alignments = new ArrayList<Alignment>(this.columnCount);
        for (int j = 0; j < this.columnCount; ++j) {
            this.alignments.add(Alignment.RIGHT);
        }
    }

    /**
     * alignCell uses this for LEFT alignment. It builds a format pattern around the width and
     * applies it to the text.
     */
    private static String padRight(final String text, final int width) {
        return String.format(new StringBuilder().insert(0, "").append(width).append("").toString(), text);
    }

    /**
     * alignCell uses this for RIGHT alignment, with a different pattern prefix built around the
     * width.
     */
    private static String padLeft(final String text, final int width) {
        return String.format(new StringBuilder().insert(0, IsoConfig2.decodeText("")).append(width).append("").toString(), text);
    }

 
    /**
     * Works from the last character backward and XORs each one. The last character and every
     * second one before it use 0x35; the others use 0x6F. The length is unchanged, and an empty
     * input gives an empty string.
     */
    public static String decodeText(final Object input) {
        final String original = (String)input;
        final int len = original.length();
        final char[] array = new char[len];
        int i = len;
        while (--i >= 0) {
            array[i] = (char)(original.charAt(i) ^ 0x35);
            if (--i >= 0) {
                array[i] = (char)(original.charAt(i) ^ 0x6F);
            }
            else {
                break;
            }
        }
        return new String(array);
    }

    /**
     * Builds the dash rule under the header, where count is a column width. A zero width gives an
     * empty string.
     */
    private static String repeatChar(final char c, final int count) {
        final char[] chars = new char[count];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /**
     * buildRows passes every header and cell through here. The value is returned unchanged unless
     * one of the tested substrings is present, in which case it is wrapped and has replacements
     * applied.
     */
    private static String sanitizeCell(final String value) {
        return value.contains("") || value.contains("\n") || value.contains("") ? ("" + value.replace("", IsoConfig2.decodeText("")) + "") : value;
    }
    
    /**
     * RIGHT pads through padLeft and LEFT pads through padRight. Any other value, including null,
     * falls through to the exception.
     */
    private static String alignCell(final String cellValue, final Alignment alignment, final int columnWidth) {
        final String alignedCell;
        if (alignment == Alignment.RIGHT) {
            alignedCell = padLeft(cellValue, columnWidth);
        }
        else {
            if (alignment != Alignment.LEFT) {
                throw new IndexOutOfBoundsException(IsoConfig2.decodeText(""));
            }
            alignedCell = padRight(cellValue, columnWidth);
        }
        return alignedCell;
    }

    /**
     * The number of cells must equal columnCount. For example, with widths [4, 3], adding "ab" and
     * "hello" leaves column 0 at 4 and raises column 1 to 5.
     */
    public void addRow(final String... cells) {
        if (cells.length != this.columnCount) {
            throw new IllegalArgumentException(IsoConfig2.decodeText(""));
        }
        // The row is stored as an unmodifiable copy, so the caller's array cannot change it
        // afterwards.
        this.rows.add(Collections.unmodifiableList((List<? extends String>)new ArrayList<String>(Arrays.asList(cells))));
        ++this.rowCount;
        for (int i = 0; i < this.columnCount; ++i) {
            if (cells[i].length() > this.columnWidths.get(i)) {
                this.columnWidths.set(i, cells[i].length());
            }
        }
    }

    /**
     * Columns are separated by two spaces. A LEFT-aligned last column is written unpadded, so
     * lines carry no trailing padding; any other last column is padded like the rest.
     */
    public String render() {
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < this.columnCount - 1; ++i) {
            result.append(alignCell(this.headers.get(i), this.alignments.get(i), this.columnWidths.get(i))).append("  ");
        }
        if (this.alignments.get(this.columnCount - 1) == Alignment.LEFT) {
            result.append(this.headers.get(this.columnCount - 1));
        }
        else {
            result.append(alignCell(this.headers.get(this.columnCount - 1), this.alignments.get(this.columnCount - 1), this.columnWidths.get(this.columnCount - 1)));
        }
        result.append("\n");
        // The dash rule uses the same widths and the same two-space gaps as the cells, so the
        // dashes line up with the columns above and below.
        result.append(repeatChar('-', this.columnWidths.get(0)));
        for (int i = 1; i < this.columnCount; ++i) {
            result.append("  ").append(repeatChar('-', this.columnWidths.get(i)));
        }
        result.append("\n");
        for (final List<String> row : this.rows) {
            for (int j = 0; j < this.columnCount - 1; ++j) {
                result.append(alignCell(row.get(j), this.alignments.get(j), this.columnWidths.get(j))).append("  ");
            }
            if (this.alignments.get(this.columnCount - 1) == Alignment.LEFT) {
                result.append(row.get(this.columnCount - 1));
            }
            else {
                result.append(alignCell(row.get(this.columnCount - 1), this.alignments.get(this.columnCount - 1), this.columnWidths.get(this.columnCount - 1)));
            }
            result.append("\n");
        }
        return result.toString();
    }

    public List<Integer> getColumnWidths() {
        return Collections.unmodifiableList((List<? extends Integer>)this.columnWidths);
    }

    public List<Alignment> getAlignments() {
        // Returns the stored list itself rather than a view. Before setAlignments is called, this
        // is the default list built in the constructor.
        return this.alignments;
    }

    /**
     * The array length must equal columnCount. The array is copied, so later changes to it have no
     * effect.
     */
    public void setAlignments(final Alignment... alignments) {
        if (alignments.length != this.columnCount) {
            throw new IllegalArgumentException(IsoConfig2.decodeText(""));
        }
        this.alignments = Collections.unmodifiableList((List<? extends Alignment>)new ArrayList<Alignment>(Arrays.asList(alignments)));
    }

    public List<List<String>> getRows() {
        return Collections.unmodifiableList((List<? extends List<String>>)this.rows);
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public List<String> getHeaders() {
        return this.headers;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public String toString() {
        return String.format(IsoConfig2.decodeText(""), this.rowCount, this.columnCount, this.headers);
    }

    public void print() {
        System.out.println(this.render());
    }

    /**
     * Returns rowCount + 1 lines: the header line first, then one line per row in insertion order.
     * Unlike render, cells are sanitized and joined without any width padding.
     */
    public String[] buildRows() {
        final String[] lines = new String[this.rowCount + 1];
        int index = 0;

        final StringBuilder headerRow = new StringBuilder(sanitizeCell(this.headers.get(0)));
        for (int col = 1; col < this.columnCount; ++col) {
            headerRow.append("").append(sanitizeCell(this.headers.get(col)));
        }
        lines[index++] = headerRow.toString();

        for (final List<String> row : this.rows) {
            final StringBuilder sb = new StringBuilder(sanitizeCell(row.get(0)));

            for (int col = 1; col < this.columnCount; ++col) {
                sb.append("").append(sanitizeCell(row.get(col)));
            }

            lines[index++] = sb.toString();
        }

        return lines;
    }

    /**
     * Every line from buildRows gets a trailing newline, including the last one.
     */
    public String toText() {
        final String[] rows = this.buildRows();
        final StringBuilder text = new StringBuilder();
        for (final String line : rows) {
            text.append(line).append('\n');
        }

        return text.toString();
    }

    
}
