/*
 * Encodes image rows into a PNG-style stream written to a BufferedSink. On the first row, it
 * lazily writes a leading byte array and the header chunk, then moves the session through transfer
 * phases 1 to 3. Each row is packed into rowBuffer, run through the five row filters, and given a
 * filter chosen by FilterChooser from sums and histograms; the result is compressed through a
 * Deflater into a SinkOutputStream. Rows must arrive in order. finish ends compression, transfers
 * the remaining session items, checks for leftovers and writes the end chunk.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateImageEncoder {
    /**
     * Index of the last row started; -1 until the first row, so the first row is 0 and finish
     * expects height - 1.
     */
    public int rowCounter = -1;
    /**
     * Progress marker: -1 before the header, 0 while writing it, 1 to 3 during the pre-data
     * transfers, 4 while rows are written, 5 during the final transfer and 6 once finish has
     * checked the session.
     */
    public int phase = -1;
    public final ImageLayout layout;
    private int compressionLevel = 6;
    private boolean closeWhenDone = true;
    /**
     * Passed to Deflater.setStrategy; 1 is Deflater.FILTERED.
     */
    private int strategy = 1;
    /**
     * Scratch counts of each unsigned byte value, cleared and refilled by every tallyRow call.
     */
    private final int[] histogram = new int[256];
    private int outputOffset = 0;
    private DeflaterOutputStream deflaterStream;
    private final BufferedSink target;
    public FilterChooser filterChooser;
    /**
     * Byte 0 of each row array is reserved for the filter-type code, so data lives at indices
     * 1..bytesPerRow.
     */
    public byte[] rowBuffer = null;
    public byte[] filteredRow = null;
    /**
     * Starts as all zeros, so the first row is filtered against a zero row above it.
     */
    public byte[] priorRow = null;
    private boolean preferPrediction = false;
    private final ItemCollection6 session;
    private NodeMatcher contentSpec = null;
    private ImageKeyLookup contentSource = null;
    private final FieldNodeAdapter collector;
    private final String label;
    private SinkOutputStream sink;

    public DeflateImageEncoder(BufferedSink target, ImageLayout layout, String label) {
        if (label == null) {
            label = "";
        }
        this.label = label;
        this.target = target;
        this.layout = layout;
        // One extra byte per row holds the filter code written into filteredRow[0].
        this.rowBuffer = new byte[1 + layout.bytesPerRow];
        this.priorRow = new byte[this.rowBuffer.length];
        this.filteredRow = new byte[this.rowBuffer.length];
        this.session = new ItemCollection6(layout);
        this.collector = new FieldNodeAdapter(this.session);
        this.filterChooser = new FilterChooser(layout, FilterType.ADAPTIVE);
    }

    public DeflateImageEncoder(BufferedSink target, ImageLayout layout) {
        this(target, layout, PartInfo.decodeString(""));
    }

    /**
     * Must run after the deflate stream is finished: phase 5 transfers what remains, and any item
     * the session still holds afterwards is reported with the count and the first item.
     */
    private void checkErrors() {
        flushPending();
        this.phase = 5;
        this.session.transferMatching(this.target, this.phase);
        List<RegisteredElement> orphans = this.session.getItems();
        if (!orphans.isEmpty()) {
            throw new PdfRuntimeException2(new StringBuilder("").append(orphans.size()).append(MessageResources.decodeString("")).append(orphans.get(0).toString()).toString());
        }
        this.phase = 6;
    }

    /**
     * The score is the sum of absolute values of the signed filtered bytes; for bytes 0x01, 0xFF
     * and 0x80 it is 1 + 1 + 128 = 130. The histogram counts each unsigned value, and both go to
     * the chooser with the candidate flag.
     */
    private void tallyRow(int row, FilterType type, boolean candidate) {
        Arrays.fill(this.histogram, 0);
        int score = 0;
        int filled = 1;
        for (int i = 1; filled <= this.layout.bytesPerRow; i = filled) {
            byte value = this.filteredRow[i];
            score = value < 0 ? score - value : score + value;
            int v256 = value & 0xff;
            int i2 = this.histogram[v256] + 1;
            filled = i + 1;
            this.histogram[v256] = i2;
        }
        this.filterChooser.recordRow(row, type, score, this.histogram, candidate);
    }

    /**
     * Reads compressionLevel, strategy and outputOffset only here, so those setters take effect
     * only before the first row is started.
     */
    private void initStreams() {
        this.sink = new SinkOutputStream(this.target, this.outputOffset);
        Deflater deflater = new Deflater(this.compressionLevel);
        deflater.setStrategy(this.strategy);
        this.deflaterStream = new DeflaterOutputStream(this.sink, deflater);
        writeHeader();
        runAnalysisPasses();
    }

    private void writeRow(int rowIndex) {
        encodeRow(rowIndex);
        try {
            // Writes the filter byte plus all data bytes; an IOException is rethrown unchecked.
            this.deflaterStream.write(this.filteredRow, 0, 1 + this.layout.bytesPerRow);
        } catch (IOException e) {
            throw new PdfRuntimeException2(e);
        }
    }

    /**
     * Phase 1 first adds pending content, then transfers. The count returned by the phase-2
     * transfer must be zero for grayscale layouts and non-zero for indexed ones, or encoding
     * stops. Phase 4 then marks the start of image data.
     */
    private void runAnalysisPasses() {
        this.phase = 1;
        flushPending();
        this.session.transferMatching(this.target, this.phase);
        this.phase = 2;
        int inPalette = this.session.transferMatching(this.target, this.phase);
        if (inPalette > 0 && this.layout.grayscale) {
            throw new PdfRuntimeException2(MessageResources.decodeString(""));
        } else if (inPalette == 0 && this.layout.indexed) {
            throw new PdfRuntimeException2(PartInfo.decodeString(""));
        } else {
            this.phase = 3;
            this.session.transferMatching(this.target, this.phase);
            this.phase = 4;
        }
    }

    private void addMatchingEntries(ReaderContext source, int mask, boolean deep) {
        // Once image data has begun, only elements whose index is at least 4 are considered.
        boolean after = this.phase >= 4;
        // Deep copying is refused for sources whose format version is below 6.
        if (deep && source.getFormatVersion() < 6) {
            throw new IllegalLayoutException(PartInfo.decodeString(""));
        }
        Iterator it = source.getSession().getElements().iterator();
        while (true) {
            boolean accept;
            if (it.hasNext()) {
                RegisteredElement f = (RegisteredElement) it.next();
                if (f.getIndex() >= 4 || !after) {
                    if (f.isIndirect) {
                        accept = false;
                        if (f.name.equals("")) {
                            if (this.layout.indexed && PngUtil.hasBits(mask, 1)) {
                                accept = true;
                            }
                            if (!this.layout.grayscale && PngUtil.hasBits(mask, 8)) {
                                accept = true;
                            }
                        }
                    } else {
                        boolean nested = Hex.isTextChunk(f); // a text chunk (tEXt, zTXt, iTXt)
                        boolean meta = f.isTagged;
                        accept = false;
                        if (PngUtil.hasBits(mask, 8)) {
                            accept = true;
                        }
                        if (meta && PngUtil.hasBits(mask, 4)) {
                            accept = true;
                        }
                        if (f.name.equals("") && PngUtil.hasBits(mask, 64)) {
                            accept = true;
                        }
                        if (f.name.equals("") && PngUtil.hasBits(mask, 16)) {
                            accept = true;
                        }
                        if (nested && PngUtil.hasBits(mask, 32)) {
                            accept = true;
                        }
                        if (PngUtil.hasBits(mask, 256) && !PngUtil.isCompressedChunk(f) && !nested && !f.name.equals("") && !f.name.equals("")) {
                            accept = true;
                        }
                        // Placeholder elements are never copied, whatever the mask selected.
                        if (f instanceof PlaceholderElement) {
                            accept = false;
                        }
                    }
                    if (accept) {
                        // The element is copied against this encoder's layout before it joins the
                        // session.
                        this.session.add(RegisteredElement.copyOf(f, this.layout));
                    }
                }
            } else {
                return;
            }
        }
    }

    private void encodeRow(int rowIndex) {
        // When the chooser asks, all five filters are tried in turn, each overwriting filteredRow
        // and being tallied as a candidate.
        if (this.filterChooser.needsAnalysis(rowIndex)) {
            applyNoneFilter();
            tallyRow(rowIndex, FilterType.NONE, true);
            applySubFilter();
            tallyRow(rowIndex, FilterType.SUB, true);
            applyUpFilter();
            tallyRow(rowIndex, FilterType.UP, true);
            applyAverageFilter();
            tallyRow(rowIndex, FilterType.AVERAGE, true);
            applyPaethFilter();
            tallyRow(rowIndex, FilterType.PAETH, true);
        }
        // The chosen filter is applied again because filteredRow still holds the last trial
        // (Paeth); the final tally is recorded as a non-candidate.
        FilterType type = this.filterChooser.chooseFilter(rowIndex, true);
        this.filteredRow[0] = (byte) type.code;
        switch (type) {
            case NONE:
                applyNoneFilter();
                break;
            case SUB:
                applySubFilter();
                break;
            case UP:
                applyUpFilter();
                break;
            case AVERAGE:
                applyAverageFilter();
                break;
            case PAETH:
                applyPaethFilter();
                break;
            default:
                throw new PdfRuntimeException(PartInfo.decodeString("") + type + MessageResources.decodeString(""));
        }
        tallyRow(rowIndex, type, false);
    }

    /**
     * Does nothing unless both a content source and a matcher are set. Before image data only
     * elements with index below 4 qualify; afterwards only those above 4; index 4 never does. A
     * match is added only when the session has neither a similar element nor others for it.
     */
    private void flushPending() {
        if (this.contentSource != null && this.contentSpec != null) {
            boolean after = this.phase >= 4;
            Iterator it = this.contentSource.getElements().iterator();
            while (true) {
                if (it.hasNext()) {
                    boolean accept;
                    RegisteredElement f = (RegisteredElement) it.next();
                    int idx = f.getIndex();
                    if (idx > 4 || !after) {
                        if (idx < 4 || after) {
                            if (!f.isIndirect || f.name.equals("")) {
                                if (this.contentSpec.matches(f)) {
                                    if (this.session.findSimilar(f).isEmpty()) {
                                        accept = this.session.findOthers(f).isEmpty();
                                    } else {
                                        accept = false;
                                    }
                                    if (accept) {
                                        this.session.add(f);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    private void writeHeader() {
        // Rows follow the header directly, with interlace method 0, so rows are written top to
        // bottom in plain order.
        this.phase = 0;
        PngStreamUtils.writeArray(this.target, PngStreamUtils.emptyBytes());
        ImageHeaderChunk header = new ImageHeaderChunk(this.layout);
        header.setWidth(this.layout.width);
        header.setHeight(this.layout.height);
        header.setBitDepth(this.layout.bitDepth);
        // colour type: alpha adds 4, palette adds 1, colour (non-grey) adds 2
        int color = 0;
        // For example RGBA gives 4 + 2 = 6, indexed colour 1 + 2 = 3, and grey without alpha 0.
        if (this.layout.hasAlpha) {
            color = 4;
        }
        if (this.layout.indexed) {
            color++;
        }
        if (!this.layout.grayscale) {
            color += 2;
        }
        header.setColorType(color);
        header.setCompressionMethod(0);
        header.setFilterMethod(0);
        header.setInterlaceMethod(0);
        header.getRecord().writeTo(this.target);
    }

    private void writeTrailer() {
        new EndChunk(this.layout).getRecord().writeTo(this.target);
    }

    /**
     * A negative expectedRow skips the order check. Swapping the buffers makes the previous row
     * the priorRow used by Up, Average and Paeth, while the new row overwrites the older buffer.
     */
    private void beginRow(int expectedRow) {
        if (this.sink == null) {
            initStreams();
        }
        this.rowCounter++;
        if (expectedRow >= 0 && this.rowCounter != expectedRow) {
            throw new PdfRuntimeException2(new StringBuilder().append(PartInfo.decodeString("")).append(this.rowCounter).append(MessageResources.decodeString("")).append(expectedRow).toString());
        }
        byte[] cur = this.rowBuffer;
        this.rowBuffer = this.priorRow;
        this.priorRow = cur;
    }

    public ItemCollection6 getSession() {
        return this.session;
    }

    /**
     * Starts the row, packs the int samples and writes the filtered, compressed row; rowIndex must
     * equal the next row number unless it is negative.
     */
    public void writeIntRow(int[] samples, int rowIndex) {
        beginRow(rowIndex);
        packIntRow(samples);
        writeRow(rowIndex);
    }

    public void setCloseWhenDone(boolean closeWhenDone) {
        this.closeWhenDone = closeWhenDone;
    }

    /**
     * Writes the next row without checking its number.
     */
    public void writeInts(int[] samples) {
        writeIntRowAt(samples, -1);
    }

    public void applyNoneFilter() {
        int i = 1;
        while (true) {
            int j = i;
            if (j <= this.layout.bytesPerRow) {
                this.filteredRow[j] = this.rowBuffer[j];
                i = j + 1;
            } else {
                return;
            }
        }
    }

    public void writeIntRowAt(int[] samples, int rowIndex) {
        writeIntRow(samples, rowIndex);
    }

    /**
     * i trails j by bytesPerPixel; i <= 0 means the byte has no left neighbour and 0 is used. With
     * 3 bytes per pixel, raw 10, left 4 and up 7 give 10 - (7 + 4) / 2 = 5; the byte cast wraps
     * results mod 256.
     */
    public void applyAverageFilter() {
        int n = this.layout.bytesPerRow;
        int i = 1 - this.layout.bytesPerPixel;
        int j = 1;
        while (j <= n) {
            this.filteredRow[j] = (byte) (this.rowBuffer[j] - (((this.priorRow[j] & 255) + (i > 0 ? this.rowBuffer[i] & 255 : 0)) / 2));
            j++;
            i++;
        }
    }

    /**
     * Same sum of absolute signed bytes as tallyRow, without building a histogram.
     */
    public int computeRowScore() {
        int score = 0;
        int i = 1;
        int j = 1;
        while (j <= this.layout.bytesPerRow) {
            score = this.filteredRow[i] < 0 ? score - this.filteredRow[i] : score + this.filteredRow[i];
            i = j + 1;
            j = i;
        }
        return score;
    }

    public void applyUpFilter() {
        int i = 1;
        while (i <= this.layout.bytesPerRow) {
            this.filteredRow[i] = (byte) PngStreamUtils.subtractByte(this.rowBuffer[i], this.priorRow[i]);
            i++;
        }
    }

    public void addFilteredContent(ImageKeyLookup source) {
        setContent(source, 8);
    }

    /**
     * Passes the current byte, left, up and upper-left neighbours, with the neighbours read
     * unsigned and left and upper-left set to 0 before the first pixel.
     */
    public void applyPaethFilter() {
        int n = this.layout.bytesPerRow;
        int i = 1 - this.layout.bytesPerPixel;
        int j = 1;
        while (j <= n) {
            this.filteredRow[j] = (byte) PngStreamUtils.paethDiff(this.rowBuffer[j], i > 0 ? this.rowBuffer[i] & 255 : 0, this.priorRow[j] & 255, i > 0 ? this.priorRow[i] & 255 : 0);
            j++;
            i++;
        }
    }

    public void writeByteRow(byte[] samples) {
        int j;
        int i = 1;
        // A sample array of exactly dataRowBytes is copied directly; wider depths place the
        // samples at every other slot.
        if (samples.length == this.layout.dataRowBytes) {
            if (this.layout.bitDepth <= 8) {
                int i2 = 0;
                while (i2 < samples.length) {
                    this.rowBuffer[i] = samples[i2];
                    j = i + 1;
                    i2 = i;
                    i = j;
                }
            } else {
                int i3 = 1;
                int i4 = 0;
                while (i4 < samples.length) {
                    this.rowBuffer[i3] = samples[i4];
                    i3 += 2;
                    j = i4;
                    i4 = j + 1;
                }
            }
        } else {
            // Other lengths may first be filtered in place when prediction is preferred and the
            // array holds at least samplesPerRow entries; then dataRowBytes samples are copied,
            // and above 8 bits each is followed by a zero byte.
            if (samples.length >= this.layout.samplesPerRow && this.preferPrediction) {
                RowIterator.filterByteRow(this.layout, samples, samples, false);
            }
            if (this.layout.bitDepth <= 8) {
                j = 0;
                for (i = 1; j < this.layout.dataRowBytes; i++) {
                    this.rowBuffer[i] = samples[j];
                    j++;
                }
                return;
            }
            int j2 = 0;
            j = 1;
            while (j2 < this.layout.dataRowBytes) {
                i = j + 1;
                this.rowBuffer[j] = samples[j2];
                this.rowBuffer[i] = (byte) 0;
                j2++;
                j = i + 1;
            }
        }
    }

    /**
     * Exactly height rows must have been started. Order matters: deflate data is finished and
     * flushed to the sink before the session check and end chunk go to the target; the target is
     * flushed only when closeWhenDone is set.
     */
    public void finish() {
        if (this.rowCounter != this.layout.height - 1) {
            throw new PdfRuntimeException2(MessageResources.decodeString(""));
        }
        try {
            this.deflaterStream.finish();
            this.sink.flush();
            checkErrors();
            writeTrailer();
            if (this.closeWhenDone) {
                this.target.flush();
            }
        } catch (IOException e) {
            throw new PdfRuntimeException2(e);
        }
    }

    /**
     * Available only after finish reaches phase 6. Compressed bytes are divided by the raw
     * filtered size; 3010 bytes for 100 rows of 300 bytes gives 3010 / 30100 = 0.1.
     */
    public double getCompressionRatio() {
        if (this.phase < 6) {
            throw new PdfRuntimeException2(PartInfo.decodeString(""));
        }
        return ((double) this.sink.getBytesWritten()) / ((double) ((1 + this.layout.bytesPerRow) * this.layout.height));
    }

    public void setContent(ImageKeyLookup source, int mode) {
        setContentSpec(source, Flags.createWrapper(mode, this.layout));
    }

    public void writeByteRowAt(byte[] samples, int rowIndex) {
        beginRow(rowIndex);
        writeByteRow(samples);
        writeRow(rowIndex);
    }

    public void addEntries(ReaderContext source, int mask) {
        addMatchingEntries(source, mask, true);
    }

    public void setCompressionLevel(int level) {
        // Deflater accepts levels 0 to 9.
        if (level < 0 || level > 9) {
            throw new PdfRuntimeException2(new StringBuilder().append(PartInfo.decodeString("")).append(level).append(MessageResources.decodeString("")).toString());
        }
        this.compressionLevel = level;
    }

    /**
     * The first bytesPerPixel bytes have no left neighbour and are copied unchanged; each later
     * byte has the byte one pixel earlier subtracted.
     */
    public void applySubFilter() {
        int n = this.layout.bytesPerPixel;
        int i = 1;
        int j = 1;
        while (j <= n) {
            this.filteredRow[j] = this.rowBuffer[j];
            i = j + 1;
            j = i;
        }
        int j2 = n + 1;
        int j3 = 1;
        i = j2;
        while (i <= this.layout.bytesPerRow) {
            this.filteredRow[i] = (byte) PngStreamUtils.subtractBytes(this.rowBuffer[i], this.rowBuffer[j3]);
            int i2 = i + 1;
            j3++;
            i = i2;
        }
    }

    public void addEntriesNoRecurse(ReaderContext source, int mask) {
        addMatchingEntries(source, mask, false);
    }

    /**
     * Writes the record's int samples at the record's own row index.
     */
    @Deprecated
    public void writeRecord(RowIterator record) {
        writeIntRowAt(record.ints, record.getRowIndex());
    }

    /**
     * Writes rows 0 to height - 1 in order; rows must hold at least height entries.
     */
    public void writeAllIntRows(int[][] rows) {
        int i = 0;
        int i2 = 0;
        while (i2 < this.layout.height) {
            i = i2 + 1;
            writeIntRow(rows[i2], i2);
            i2 = i;
        }
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void writeAllByteRows(byte[][] rows) {
        int i = 0;
        int i2 = 0;
        while (i2 < this.layout.height) {
            i = i2 + 1;
            writeByteRowAt(rows[i2], i2);
            i2 = i;
        }
    }

    public void setOutputOffset(int offset) {
        this.outputOffset = offset;
    }

    /**
     * Replaces the chooser, discarding any statistics the previous one held.
     */
    public void setFilterType(FilterType filterType) {
        this.filterChooser = new FilterChooser(this.layout, filterType);
    }

    public void setPreferPrediction(boolean preferPrediction) {
        this.preferPrediction = preferPrediction;
    }

    public void writeRecordAt(RowIterator record, int rowIndex) {
        // The record's prediction flag persists and affects later rows too.
        this.preferPrediction = record.prediction;
        if (record.kind == StorageKind.INT_ARRAY) {
            writeIntRow(record.ints, rowIndex);
        } else {
            writeByteRowAt(record.bytes, rowIndex);
        }
    }

    public void setContentSpec(ImageKeyLookup source, NodeMatcher matcher) {
        // The matcher is required; a null source is allowed and leaves flushPending inactive.
        if (matcher == null) {
            throw new PdfRuntimeException2(MessageResources.decodeString(""));
        }
        this.contentSource = source;
        this.contentSpec = matcher;
    }

    public FieldNodeAdapter getCollector() {
        return this.collector;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * For depths above 8, each int is split big-endian into two bytes, so 0x1234 becomes 0x12 then
     * 0x34; otherwise only the low byte is kept.
     */
    public void packIntRow(int[] samples) {
        int i = 1;
        if (samples.length == this.layout.dataRowBytes) {
            if (this.layout.bitDepth <= 8) {
                int i3 = 0;
                int i2 = 1;
                while (i3 < samples.length) {
                    i = i3 + 1;
                    this.rowBuffer[i2] = (byte) samples[i3];
                    i3 = i;
                    i2 = i2 + 1;
                }
            } else {
                int i4 = 1;
                int i5 = 0;
                while (i5 < samples.length) {
                    int j = i4 + 1;
                    this.rowBuffer[i4] = (byte) (samples[i5] >> 8);
                    i4 = j + 1;
                    this.rowBuffer[j] = (byte) samples[i5];
                    i5++;
                }
            }
        } else {
            // Other lengths may first be filtered in place when prediction is preferred and the
            // array holds at least samplesPerRow entries; then dataRowBytes samples are packed.
            if (samples.length >= this.layout.samplesPerRow && this.preferPrediction) {
                RowIterator.filterIntRow(this.layout, samples, samples, false);
            }
            if (this.layout.bitDepth <= 8) {
                int i7 = 0;
                i = 1;
                while (i7 < this.layout.dataRowBytes) {
                    this.rowBuffer[i] = (byte) samples[i7];
                    i7++;
                    i++;
                }
                return;
            }
            int i8 = 0;
            i = 1;
            while (i8 < this.layout.dataRowBytes) {
                int i9 = i + 1;
                this.rowBuffer[i] = (byte) (samples[i8] >> 8);
                i = i9 + 1;
                this.rowBuffer[i9] = (byte) samples[i8];
                i8++;
            }
        }
    }

    public boolean isPreferPrediction() {
        return this.preferPrediction;
    }
}
