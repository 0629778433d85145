/*
 * Encodes an image's pixels as CCITT fax bit streams for a TIFF directory. Compression 2 codes
 * every row one-dimensionally, 3 follows the T.4 options (optionally two-dimensional within groups
 * of rows), and 4 codes rows two-dimensionally against a reference row. encodeImage may be called
 * repeatedly: pixelCount, pendingRun, rowPosition and the reference-row arrays persist between
 * calls, so a row split across calls continues where it stopped. Each pixel becomes a gray value,
 * RunTracker supplies the value runs are compared against and the colors that pick the code
 * tables, and BitOutputStream collects the codes and is finished at each row end.
 */
package com.spire.pdf.packages;

public class BitmapEncoder extends ImageObject {
    /**
     * Created with a flag that is true when the directory's photometric value is 0; its value,
     * first and second values, advance and nextRow drive every run decision below.
     */
    private final RunTracker tracker;
    /**
     * Created on the first encodeImage call and kept, so every later call writes into the same
     * stream.
     */
    private BitOutputStream bitWriter;
    /**
     * Pixels encoded over all calls so far; pixelCount % width == 0 marks a row start, and
     * pixelCount / width is the current row number.
     */
    private int pixelCount;
    /**
     * Length of a run still open when a slice of pixels ends, resumed by the next encodeLines or
     * encodeAdaptiveRuns call.
     */
    private int pendingRun;
    /**
     * Run lengths of the reference row in order, read by encodeHorizontalRun; in compression 4 it
     * is reset to {width}, one run spanning the row, at each group start.
     */
    private int[] previousRow;
    /**
     * Runs recorded for the row now being coded, so that it can become the reference for the next
     * row.
     */
    private int[] currentRow;
    /**
     * Read position in previousRow's runs, set to 0 at each row start and advanced by
     * encodeHorizontalRun.
     */
    private int runIndex;
    /**
     * Write position in currentRow, reset to 0 whenever a fresh currentRow is allocated.
     */
    private int currentRowState;
    /**
     * Column reached in the reference row by the reference runs consumed so far (the running sum
     * in encodeHorizontalRun); reset to 0 at each row end.
     */
    private int horizontalState;
    /**
     * Column within the current row; reaching width ends the row and resets it to 0.
     */
    private int rowPosition;

    public BitmapEncoder(TiffDirectory directory, int width, int height) {
        super(directory, width, height);
        this.tracker = new RunTracker(getWidth(), getDirectory().getPhotometric() == 0);
    }

    /**
     * Writes one run as a series of codes. While the run is at least the span reported by
     * common-table entry 12, it repeats that code; then it emits at most one common-table code at
     * index (length >> 6) - 28 and at most one color makeup code at index (length >> 6) + 63, each
     * subtracting its span; it ends with the terminating code at the index equal to what is left.
     * For example, a remaining length of 200 gives 200 >> 6 = 3, so color index 66 is chosen if
     * the makeup check passes.
     */
    private static void encodeRunLength(BitOutputStream writer, int color, int length) {
        // Color 0 selects the white table; any other value selects the black table.
        int[] codes = color == 0 ? Tables.getWhiteTable() : Tables.getBlackTable();
        BitCode makeup = BitCode.lookup(Tables.getCommonTable(), 12);
        while (length >= makeup.getBitLength()) {
            length -= makeup.getBitLength();
            writer.writeBits(makeup);
        }
        if (length >= BitCode.lookup(Tables.getCommonTable(), 0).getBitLength()) {
            BitCode extendedCode = BitCode.lookup(Tables.getCommonTable(), (length >> 6) - 28);
            writer.writeBits(extendedCode);
            length -= extendedCode.getBitLength();
        }
        if (length >= BitCode.lookup(codes, 64).getBitLength()) {
            BitCode makeupCode = BitCode.lookup(codes, (length >> 6) + 63);
            writer.writeBits(makeupCode);
            length -= makeupCode.getBitLength();
        }
        writer.writeBits(BitCode.lookup(codes, length));
    }

    /**
     * Writes a 12-bit header with value 1. When bit 0 of flags is set, it appends one tag bit,
     * making 13 bits: 1 on the first row of each group, otherwise 0. With rowsPerGroup 4, row 8
     * gives value 3 and row 9 gives value 2. rowsPerGroup must not be 0 when the bit is set, or
     * the modulo throws ArithmeticException.
     */
    private void writeModeHeader(BitOutputStream writer, long flags, int rowsPerGroup, int row) {
        BitCode header = new BitCode();
        header.setValue(1);
        header.setLength(12);
        if ((flags & 1L) == 1L) {
            header.setValue(header.getValue() * 2);
            if (row % rowsPerGroup == 0) {
                header.setValue(header.getValue() + 1);
            }
            header.setLength(header.getLength() + 1);
        }
        writer.writeBits(header);
    }

    /**
     * Codes pixels[startIndex..endIndex) one-dimensionally. It counts a run until a pixel's gray
     * value differs from the tracker's value by more than 12750, then writes that run in the
     * tracker's second color and advances the tracker. When runs is non-null, the run lengths are
     * also stored from runStart on, forming the reference row for a later two-dimensional row.
     * Returns the number of pixels consumed, which encodeImage adds to pixelCount.
     */
    private int encodeLines(int[] pixels, int startIndex, int endIndex, int width, BitOutputStream writer, int[] runs, int runStart) {
        int currentValue = tracker.getValue();
        int run = pendingRun;
        int cursor = runStart;
        int index = startIndex;
        while (index < endIndex) {
            int pixel = pixels[index];
            // weighted luminance of the RGB pixel
            int grayValue = (pixel & 0xFF) * 11 + ((pixel >> 16) & 0xFF) * 30 + ((pixel >> 8) & 0xFF) * 59;
            // 12750 is half of 25500, the largest weighted sum (255 × 100). A pixel 0xFFFFFF (sum
            // 25500) against a tracker value of 0 therefore starts a new run. If the first pixel
            // of a row already differs, the run written is 0.
            if (PdfMath.absInt(grayValue - currentValue) > 12750) {
                if (runs != null) {
                    runs[cursor++] = run;
                }
                encodeRunLength(writer, tracker.getSecondValue(), run);
                tracker.advance();
                currentValue = tracker.getValue();
                run = 0;
            }
            run++;
            // At the row end the last run is flushed even without a change; the stream is then
            // padded to a byte boundary and finished before the tracker moves to the next row.
            if (++rowPosition == width) {
                if (runs != null) {
                    runs[cursor++] = run;
                }
                encodeRunLength(writer, tracker.getSecondValue(), run);
                writer.alignToByte();
                writer.finish();
                tracker.nextRow();
                currentValue = tracker.getValue();
                run = 0;
                rowPosition = 0;
            }
            ++index;
        }
        // Keeps a run left open when the slice ends inside a row.
        pendingRun = run;
        return endIndex - startIndex;
    }

    // Emits pass codes against the reference row; returns true when horizontal mode is needed instead of a vertical code.
    private static boolean encodeHorizontalRun(int rowStart, int[] runLengthRef, int[] deltaRef, int[] runs, int[] indexRef, BitOutputStream writer) {
        boolean continuing = true;
        // The current run covers columns rowStart to endCol - 1; deltaRef[0] walks change
        // positions in the reference row, and indexRef[0] walks its run index.
        int endCol = rowStart + runLengthRef[0];
        int target;
        while (continuing) {
            // Takes the next reference run; past the end of the run array, nothing is added.
            if (indexRef[0] < runs.length) {
                deltaRef[0] += runs[indexRef[0]++];
            }
            // Steps back two runs at a time, keeping the same color parity, while the earlier
            // change still lies past rowStart.
            while (deltaRef[0] > rowStart && indexRef[0] > 2) {
                if (deltaRef[0] - runs[indexRef[0] - 1] - runs[indexRef[0] - 2] > rowStart) {
                    deltaRef[0] -= runs[indexRef[0] - 1] + runs[indexRef[0] - 2];
                    indexRef[0] -= 2;
                } else {
                    break;
                }
            }
            // Steps forward two runs at a time until the reference position passes rowStart;
            // skipped when rowStart is 0.
            while (rowStart > 0 && deltaRef[0] <= rowStart && indexRef[0] < runs.length - 1) {
                deltaRef[0] += runs[indexRef[0]++];
                deltaRef[0] += runs[indexRef[0]++];
            }
            target = deltaRef[0];
            if (indexRef[0] < runs.length) {
                target += runs[indexRef[0]];
            }
            // When the change after deltaRef[0] lies before endCol, the reference segment ends
            // inside the current run. A pass code is then written, and the remaining run shrinks
            // by the passed span.
            if (target < endCol) {
                writer.writeBits(BitCode.passCode());
                int passLen = target - rowStart;
                runLengthRef[0] -= passLen;
                rowStart = target;
                deltaRef[0] = target;
                ++indexRef[0];
                continuing = true;
            } else {
                continuing = false;
            }
        }
        // Example: rowStart 0 and run 5 give endCol 5; with reference runs 3 and 4, deltaRef
        // becomes 3 and target 7 is not below 5. So diff = 3 - 5 = -2, the vertical code for -2 is
        // written, and false is returned.
        int diff = deltaRef[0] - endCol;
        // Beyond ±3 the last reference run is taken back so the next call resumes from the same
        // point, and the caller must code the run in horizontal mode.
        if (diff < -3 || diff > 3) {
            indexRef[0]--;
            deltaRef[0] -= runs[indexRef[0]];
            return true;
        }
        writer.writeBits(BitCode.verticalCode(diff));
        return false;
    }

    /**
     * Writes the horizontal-mode code followed by two runs, the first in the tracker's first color
     * and the second in its second color.
     */
    private static void writeTwoRuns(BitOutputStream writer, RunTracker tracker, int firstLength, int secondLength) {
        writer.writeBits(BitCode.horizontalCode());
        encodeRunLength(writer, tracker.getFirstValue(), firstLength);
        encodeRunLength(writer, tracker.getSecondValue(), secondLength);
    }

    /**
     * Codes pixels[startIndex..endIndex) two-dimensionally against previousRow. At each color
     * change it asks encodeHorizontalRun for pass or vertical codes; when that reports horizontal
     * mode, it keeps the remaining run in lastRun and writes it together with the next run as one
     * horizontal pair. Runs are stored in newRow when it is non-null, and alignRows pads to a byte
     * at each row end. Returns the number of pixels consumed.
     */
    private int encodeAdaptiveRuns(int[] pixels, int startIndex, int endIndex, int width, BitOutputStream writer, int[] previousRow, int[] prevRunIndexRef, int[] newRow, int[] newRunIndexRef, boolean alignRows, boolean streaming) {
        int currentValue = tracker.getValue();
        int run = pendingRun;
        int lastRun = 0;
        boolean useHorizontalEncoding = false;
        int cursor = startIndex;
        while (cursor < endIndex) {
            int pixel = pixels[cursor];
            int grayValue = (pixel & 0xFF) * 11 + ((pixel >> 16) & 0xFF) * 30 + ((pixel >> 8) & 0xFF) * 59;
            if (PdfMath.absInt(grayValue - currentValue) > 12750) {
                if (newRow != null) {
                    newRow[newRunIndexRef[0]++] = run;
                }
                if (useHorizontalEncoding) {
                    writeTwoRuns(writer, tracker, lastRun, run);
                    useHorizontalEncoding = false;
                } else {
                    // Single-element arrays carry the run and reference position in and out of
                    // encodeHorizontalRun; prevRunIndexRef is passed through as it is, so the
                    // caller's index advances too.
                    int[] runHolder = new int[]{run};
                    int[] deltaHolder = new int[]{horizontalState};
                    // rowPosition - run is the column where this run began.
                    useHorizontalEncoding = encodeHorizontalRun(rowPosition - runHolder[0], runHolder, deltaHolder, previousRow, prevRunIndexRef, writer);
                    horizontalState = deltaHolder[0];
                    if (useHorizontalEncoding) {
                        lastRun = runHolder[0];
                    }
                }
                tracker.advance();
                currentValue = tracker.getValue();
                run = 0;
            }
            run++;
            if (++rowPosition == width) {
                if (newRow != null) {
                    newRow[newRunIndexRef[0]++] = run;
                }
                // A row that ends with a pending horizontal pair writes it with the final run.
                if (useHorizontalEncoding) {
                    writeTwoRuns(writer, tracker, lastRun, run);
                    useHorizontalEncoding = false;
                } else {
                    int[] runHolder = new int[]{run};
                    int[] deltaHolder = new int[]{horizontalState};
                    useHorizontalEncoding = encodeHorizontalRun(rowPosition - runHolder[0], runHolder, deltaHolder, previousRow, prevRunIndexRef, writer);
                    run = runHolder[0];
                    horizontalState = deltaHolder[0];
                    // If the last run of a row needs horizontal mode, there is no next run to pair
                    // it with. The tracker is therefore advanced and the run is written with a
                    // second run of 0.
                    if (useHorizontalEncoding) {
                        tracker.advance();
                        writeTwoRuns(writer, tracker, run, 0);
                    }
                }
                tracker.nextRow();
                currentValue = tracker.getValue();
                if (alignRows) {
                    writer.alignToByte();
                }
                writer.finish();
                run = 0;
                rowPosition = 0;
                // Restarts at 0 because the next row scans its reference from the first column.
                horizontalState = 0;
            }
            ++cursor;
        }
        pendingRun = run;
        return endIndex - startIndex;
    }

    /**
     * Encodes one batch of pixels (packed RGB, row-major, width per row) in the mode chosen by
     * getCompression. The batch need not start or end on a row boundary, because all position
     * state is kept in fields. Any other compression value throws CalendarException.
     */
    @Override
    public void encodeImage(int[] pixels, Rectangle bounds, DigestUpdater updater) {
        // The writer keeps the updater of the first call; updaters passed to later calls are not
        // used by it.
        if (bitWriter == null) {
            bitWriter = new BitOutputStream(updater, getWidth());
        }
        switch (getCompression()) {
            case 2:
                // Compression 2 codes every row one-dimensionally, with no row header and no
                // reference row recorded.
                encodeLines(pixels, 0, pixels.length, getWidth(), bitWriter, null, 0);
                break;
            case 3:
                long options = getDirectory().getT4Options();
                int rowsPerGroup = 1;
                boolean fillByte;
                // Bit 0 selects two-dimensional coding in groups of getRowsPerStrip() rows, bit 1
                // is rejected, and bit 2 requests fill bits before each row header. With no bit
                // set, rowsPerGroup stays 1, so every row is coded one-dimensionally.
                if ((options & 1L) == 1L) {
                    fillByte = false;
                    rowsPerGroup = getRowsPerStrip();
                } else if ((options & 2L) == 2L) {
                    throw new UnsupportedFeatureException(StringDecoder.decodeString(""));
                } else {
                    fillByte = (options & 4L) == 4L;
                }
                int start = 0;
                // Walks the batch in slices of width pixels. The last slice may be shorter, and a
                // slice may cross a row boundary when the batch started mid-row.
                for (int offset = 0; offset < pixels.length; offset = start += getWidth()) {
                    int end = PdfMath.minInt(pixels.length, start + getWidth());
                    if (pixelCount % getWidth() == 0) {
                        // Four zero bits plus the 12-bit header make 16 bits, so after the byte
                        // alignment at each row end the header ends on a byte boundary.
                        if (fillByte) {
                            BitCode fillCode = new BitCode();
                            fillCode.setValue(0);
                            fillCode.setLength(4);
                            bitWriter.writeBits(fillCode);
                        }
                        writeModeHeader(bitWriter, options, rowsPerGroup, pixelCount / getWidth());
                        runIndex = 0;
                    }
                    // remainder is the offset inside the current group of rows. Example with width
                    // 100 and rowsPerGroup 3: pixelCount 0 codes one-dimensionally; 100 (remainder
                    // 100 < 200) codes two-dimensionally and records its runs; 200 codes
                    // two-dimensionally without recording; 300 starts a new group.
                    int remainder = pixelCount % (getWidth() * rowsPerGroup);
                    if (remainder < getWidth()) {
                        if (pixelCount % getWidth() == 0) {
                            // a row has at most width + 1 runs; the run after them stays 0, so that the search
                            // for b1 (encodeHorizontalRun) can step past a reference row's last change to its end
                            previousRow = new int[getWidth() + 2];
                        }
                        // Records this row's runs in previousRow so the next row of the group can
                        // use them as its reference.
                        pixelCount += encodeLines(pixels, offset, end, getWidth(), bitWriter, previousRow, runIndex);
                    } else if (remainder < getWidth() * (rowsPerGroup - 1)) {
                        if (pixelCount % getWidth() == 0) {
                            currentRow = new int[getWidth() + 2];
                            currentRowState = 0;
                        }
                        int[] prevIndexRef = new int[]{runIndex};
                        int[] currIndexRef = new int[]{currentRowState};
                        pixelCount += encodeAdaptiveRuns(pixels, offset, end, getWidth(), bitWriter, previousRow, prevIndexRef, currentRow, currIndexRef, true, false);
                        runIndex = prevIndexRef[0];
                        currentRowState = currIndexRef[0];
                        // The row just recorded becomes the reference for the next row.
                        previousRow = currentRow;
                    } else {
                        // Last row of the group: no later row in the group refers to it, so its
                        // runs are not recorded.
                        int[] prevIndexRef = new int[]{runIndex};
                        int[] currIndexRef = new int[]{currentRowState};
                        pixelCount += encodeAdaptiveRuns(pixels, offset, end, getWidth(), bitWriter, previousRow, prevIndexRef, null, currIndexRef, true, true);
                        runIndex = prevIndexRef[0];
                        currentRowState = currIndexRef[0];
                    }
                }
                break;
            case 4:
                int startPos = 0;
                // Compression 4 writes no row headers and codes every row two-dimensionally, in
                // groups of getRowsPerStrip() rows.
                rowsPerGroup = getRowsPerStrip();
                for (int offset = 0; offset < pixels.length; offset = startPos += getWidth()) {
                    if (pixelCount % getWidth() == 0) {
                        runIndex = 0;
                    }
                    int end = PdfMath.minInt(pixels.length, startPos + getWidth());
                    // At each group start the reference is a single run of width, that is, a row
                    // with no changes.
                    if (pixelCount % (getWidth() * rowsPerGroup) == 0) {
                        previousRow = new int[1];
                        previousRow[0] = getWidth();
                    }
                    // The image's last row is coded with byte alignment and no recording; for
                    // height 5 and width 10, that is from pixelCount 40 on.
                    if (pixelCount >= (getHeight() - 1) * getWidth()) {
                        int[] prevIndexRef = new int[]{runIndex};
                        int[] currIndexRef = new int[]{currentRowState};
                        pixelCount += encodeAdaptiveRuns(pixels, offset, end, getWidth(), bitWriter, previousRow, prevIndexRef, null, currIndexRef, true, true);
                        runIndex = prevIndexRef[0];
                        currentRowState = currIndexRef[0];
                    } else if (pixelCount % (getWidth() * rowsPerGroup) < getWidth() * (rowsPerGroup - 1)) {
                        if (pixelCount % getWidth() == 0) {
                            currentRow = new int[getWidth() + 2];
                            currentRowState = 0;
                        }
                        int[] prevIndexRef = new int[]{runIndex};
                        int[] currIndexRef = new int[]{currentRowState};
                        // Middle rows are not byte-aligned (alignRows false), and their runs
                        // become the next reference.
                        pixelCount += encodeAdaptiveRuns(pixels, offset, end, getWidth(), bitWriter, previousRow, prevIndexRef, currentRow, currIndexRef, false, false);
                        runIndex = prevIndexRef[0];
                        currentRowState = currIndexRef[0];
                        previousRow = currentRow;
                    } else {
                        int[] prevIndexRef = new int[]{runIndex};
                        int[] currIndexRef = new int[]{currentRowState};
                        // The last row of a group is byte-aligned and its runs are not recorded.
                        pixelCount += encodeAdaptiveRuns(pixels, offset, end, getWidth(), bitWriter, previousRow, prevIndexRef, null, currIndexRef, true, true);
                        runIndex = prevIndexRef[0];
                        currentRowState = currIndexRef[0];
                    }

                }
                break;
            default:
                // Any other compression is rejected with a message naming the value.
                throw new CalendarException(StringUtils2.format(StringDecoder2.decodeString(""), TypeUtil.describe(getCompression())));
        }
    }
}
