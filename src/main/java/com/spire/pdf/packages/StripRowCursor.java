package com.spire.pdf.packages;

/**
 * Where a fax (CCITT) decoder stands in the rows of the TIFF strip it decodes: whether rows are
 * left, whether the current row is full (a row boundary), and whether an end-of-line code is due
 * (at the start of a row, in the codings that put one before each row). Moving on ends the row in
 * the pixel rows and keeps its runs as the next row's reference line. The decoders read it under
 * two vocabularies; each name hands on to the other.
 */
public class StripRowCursor {
    private final Stream rows;
    private final boolean endOfLineCodes;
    private int stripStart;
    private int stripEnd;
    private int row;

    public StripRowCursor(Stream rows, boolean endOfLineCodes) {
        this.rows = rows;
        this.endOfLineCodes = endOfLineCodes;
    }

    /** Sets the cursor at the first row of a strip whose rows end before {@code end}. */
    public void begin(int start, int end) {
        this.stripStart = start;
        this.stripEnd = end;
        this.row = start;
        this.rows.startRow(start);
    }

    /** Whether there is a row left to decode or to end; the strip's last row, once full, is ended by the caller. */
    public boolean hasNext() {
        return row < stripEnd && !(row == stripEnd - 1 && rows.isRowComplete());
    }

    public boolean hasMore() {
        return hasNext();
    }

    /** Whether the current row is full. */
    public boolean atBoundary() {
        return rows.isRowComplete();
    }

    public boolean isRowEnd() {
        return atBoundary();
    }

    /** The runs of the current row, as the reference line of the next one. */
    public int[] takeValues() {
        return rows.getReferenceRuns();
    }

    /** Ends the current row and goes on to the next one. */
    public void advance() {
        rows.nextRow();
        row++;
    }

    public void advanceRow() {
        advance();
    }

    /** Whether an end-of-line code is due: at the start of a row, in the codings that have them. */
    public boolean atOperator() {
        return endOfLineCodes && rows.position() == 0 && row < stripEnd;
    }

    public boolean isFlagged() {
        return atOperator();
    }

    /** The image row being decoded. */
    public int getRow() {
        return row;
    }

    /** Whether the current row is the strip's first, which has no reference line. */
    public boolean atStripStart() {
        return row == stripStart;
    }
}
