package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A TIFF file (TIFF 6.0) opened for reading: its image file directories, one per frame, the
 * fields of the current one, and its rows of samples, decoded from strips stored
 * uncompressed, CCITT (modified Huffman, T.4 or T.6), PackBits, LZW or Deflate compressed, with the
 * horizontal predictor undone.
 * Samples of 16 bits come out most significant byte first, as PDF images hold them; palette
 * indexes and 8-bit CMYK inks come out as their colours.
 */
public class TextCodecs {

    private static final int IMAGE_WIDTH = 256;
    private static final int IMAGE_LENGTH = 257;
    private static final int BITS_PER_SAMPLE = 258;
    private static final int COMPRESSION = 259;
    private static final int PHOTOMETRIC = 262;
    private static final int FILL_ORDER = 266;
    private static final int STRIP_OFFSETS = 273;
    private static final int SAMPLES_PER_PIXEL = 277;
    private static final int ROWS_PER_STRIP = 278;
    private static final int STRIP_BYTE_COUNTS = 279;
    private static final int X_RESOLUTION = 282;
    private static final int Y_RESOLUTION = 283;
    private static final int T4_OPTIONS = 292;
    private static final int RESOLUTION_UNIT = 296;
    private static final int PREDICTOR = 317;
    private static final int COLOR_MAP = 320;

    /** The resolution of an image whose file gives none: one pixel a point. */
    private static final float DEFAULT_RESOLUTION = 72f;

    private final byte[] data;
    private final boolean bigEndian;
    /** The stream the file is written to, where it is open for writing. */
    private final InputSource output;
    /** The fields set through emit, by kind, for the current frame. */
    private final Map<ContentKind, Object[]> emitted = new HashMap<ContentKind, Object[]>();
    /** The bits of the fields set, as the codecs mark them. */
    private final java.util.BitSet fieldsSet = new java.util.BitSet();
    /** The field descriptions the codecs merged in. */
    private final List<FieldDescriptor> descriptors = new ArrayList<FieldDescriptor>();

    /** The working data of the file's codec. */
    public Object target;
    /** Where the file's codec is in its work. */
    public final CodecState state = new CodecState();
    /** The file's flags, as its codecs set them. */
    public CodecFlags flags = CodecFlags.fromValue(0);
    /** The offset in the file of the data the codec reads next; -1 where there is none. */
    public int position = -1;
    /** The file's name, as messages show it. */
    public String fileName = "";
    /** Where the errors of the file's codecs are reported. */
    public java.io.PrintStream errorHandler = java.lang.System.err;
    /** The buffer of encoded data, its size and the count of bytes it holds. */
    public byte[] rawData = new byte[8192];
    public int rawDataSize = 8192;
    public int rawDataCount;
    /** The row the codec works on. */
    public int currentRow;

    /** The stage a codec has reached. */
    public static final class CodecState {
        public CodecMode mode;
    }
    /** The fields of each directory by tag, each field's values as numbers. */
    private final List<Map<Integer, double[]>> directories = new ArrayList<Map<Integer, double[]>>();
    private int frame;
    private int cachedStrip = -1;
    private byte[] stripData;

    private TextCodecs(byte[] data, InputSource output) {
        this.data = data;
        this.output = output;
        if (output != null) {
            this.bigEndian = false;
            return;
        }
        if (data.length < 8 || data[0] != data[1] || (data[0] != 'I' && data[0] != 'M')) {
            throw new IllegalArgumentException("not a TIFF file");
        }
        this.bigEndian = data[0] == 'M';
        if (readUnsigned(2, 2) != 42) {
            throw new IllegalArgumentException("not a TIFF file");
        }
        long offset = readUnsigned(4, 4);
        while (offset != 0 && offset + 2 <= data.length && this.directories.size() < 65536) {
            offset = readDirectory((int) offset);
        }
    }

    /** Opens the TIFF file the stream holds, from its start; a mode starting with "w" opens it for writing. */
    public static TextCodecs create(InputSource source, String mode) {
        if (mode != null && mode.startsWith("w")) {
            return new TextCodecs(new byte[0], source);
        }
        return new TextCodecs(PdfStream.readStream(source, false), null);
    }

    /** Whether the file is open for writing. */
    public boolean isOutput() {
        return this.output != null;
    }

    /** Whether the row can be written: the file is open for writing. */
    public boolean canWrite(int row) {
        return this.output != null && this.output.canWrite() && row >= 0;
    }

    /** Whether the row of the current frame can be read. */
    public boolean canRead(int row) {
        return this.output == null && !this.directories.isEmpty() && row >= 0
                && row < field(IMAGE_LENGTH, 0);
    }

    /** Sets the field of the given kind of the current frame. */
    public void emit(ContentKind kind, Object... values) {
        this.emitted.put(kind, values);
        FieldDescriptor descriptor = findDescriptor(kind);
        if (descriptor != null) {
            markField(descriptor.getFieldIndex());
        }
    }

    /** Whether the field of the given bit is set. */
    public boolean hasField(int bit) {
        return this.fieldsSet.get(bit);
    }

    /** Marks the field of the given bit as set. */
    public void markField(int bit) {
        this.fieldsSet.set(bit);
    }

    /** Adds the first count of the given field descriptions to the file's. */
    public void mergeFields(FieldDescriptor[] fields, int count) {
        for (int i = 0; i < count; i++) {
            this.descriptors.add(fields[i]);
        }
    }

    /** The description of the field of the given kind, or null. */
    public FieldDescriptor findDescriptor(ContentKind kind) {
        for (FieldDescriptor descriptor : this.descriptors) {
            if (descriptor.getKind() == kind) {
                return descriptor;
            }
        }
        return null;
    }

    /** Writes the buffered encoded data to the file and empties the buffer. */
    public boolean flushData() {
        if (this.output == null) {
            return false;
        }
        if (this.rawDataCount > 0) {
            this.output.write(this.rawData, 0, this.rawDataCount);
        }
        this.rawDataCount = 0;
        return true;
    }

    /** Writes a field as a line "name: value" to the stream, as a listing of the directory shows it. */
    public static void writeField(InputSource stream, String name, Object value) {
        byte[] line = ("  " + name + ": " + value + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        stream.write(line, 0, line.length);
    }

    /** Puts the value in the slot. */
    public static void assignString(String[] slot, String value) {
        slot[0] = value;
    }

    /** Reports an error of the module to the handler: the file's name, the module and the formatted message. */
    public static void reportError(TextCodecs file, java.io.PrintStream handler, String module, String format,
            Object... args) {
        String name = file != null ? file.fileName : "";
        String message = name + ": " + module + ": " + String.format(format, args);
        if (handler != null) {
            handler.println(message);
        }
    }

    public int getFrameCount() {
        return this.directories.size();
    }

    public int getActiveFrame() {
        return this.frame;
    }

    /** Makes the directory of the given index the current one. */
    public void setFrame(short index) {
        if (index < 0 || index >= this.directories.size()) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        this.frame = index;
        this.emitted.clear();
        this.cachedStrip = -1;
        this.stripData = null;
    }

    /** The value of the current frame's field of the given kind. */
    public ValueWrapper2[] getEntries(ContentKind kind) {
        Object[] set = this.emitted.get(kind);
        if (set != null) {
            return ValueWrapper2.wrapAll(set);
        }
        switch (kind) {
        case BITS_PER_COMPONENT:
            return wrap(isPalette() ? 8 : field(BITS_PER_SAMPLE, 1));
        case COLOR_TYPE:
            return wrap(field(PHOTOMETRIC, 1));
        case WIDTH:
            return wrap(field(IMAGE_WIDTH, 0));
        case HEIGHT:
            return wrap(field(IMAGE_LENGTH, 0));
        case HORIZONTAL_RESOLUTION:
            return new ValueWrapper2[] {new ValueWrapper2(resolution(X_RESOLUTION))};
        case VERTICAL_RESOLUTION:
            return new ValueWrapper2[] {new ValueWrapper2(resolution(Y_RESOLUTION))};
        default:
            throw new IllegalArgumentException("no TIFF field for " + kind);
        }
    }

    /**
     * The number of bytes of one row of the current frame, as MultiFrameImage writes it into a
     * DeviceGray or DeviceRGB image: its grey or RGB samples, an extra (alpha) sample left out.
     */
    public int getRowSize() {
        return isPalette() || isCmyk() ? (int) field(IMAGE_WIDTH, 0) * 3 : rowSize(colourSamples());
    }

    /** Whether the frame's samples are 8-bit CMYK inks (PhotometricInterpretation 5); its rows give their RGB colours. */
    private boolean isCmyk() {
        return field(PHOTOMETRIC, 1) == 5 && field(BITS_PER_SAMPLE, 1) == 8 && field(SAMPLES_PER_PIXEL, 1) >= 4;
    }

    /** Whether the frame's samples are indexes into its colour map; its rows give their colours, 8 bits a component. */
    private boolean isPalette() {
        return field(PHOTOMETRIC, 1) == 3 && field(BITS_PER_SAMPLE, 1) <= 8
                && this.directories.get(this.frame).get(COLOR_MAP) != null;
    }

    /** The number of bytes of a row of the given number of samples a pixel. */
    private int rowSize(int samples) {
        long bits = (long) field(IMAGE_WIDTH, 0) * (long) field(BITS_PER_SAMPLE, 1) * samples;
        return (int) ((bits + 7) / 8);
    }

    /** The samples a pixel gives: 1 for grey (photometric 0 and 1), 3 for RGB (2), else as stored. */
    private int colourSamples() {
        int samples = (int) field(SAMPLES_PER_PIXEL, 1);
        int photometric = (int) field(PHOTOMETRIC, 1);
        if (field(BITS_PER_SAMPLE, 1) % 8 != 0 || photometric > 2) {
            return samples;
        }
        return Math.min(samples, photometric == 2 ? 3 : 1);
    }

    /** Reads the row of the current frame at the given index into the buffer. */
    public void readRow(byte[] row, int y) {
        int height = (int) field(IMAGE_LENGTH, 0);
        int rowsPerStrip = (int) Math.min(field(ROWS_PER_STRIP, height), height);
        if (rowsPerStrip <= 0) {
            rowsPerStrip = height;
        }
        int strip = y / rowsPerStrip;
        if (strip != this.cachedStrip) {
            this.stripData = decodeStrip(strip, Math.min(rowsPerStrip, height - strip * rowsPerStrip));
            this.cachedStrip = strip;
        }
        int samples = (int) field(SAMPLES_PER_PIXEL, 1);
        int stored = rowSize(samples);
        int rowSize = getRowSize();
        int start = (y % rowsPerStrip) * stored;
        int available = Math.max(0, Math.min(stored, this.stripData.length - start));
        java.util.Arrays.fill(row, 0, rowSize, (byte) 0);
        if (isPalette()) {
            double[] map = fieldValues(COLOR_MAP);
            int bits = (int) field(BITS_PER_SAMPLE, 1);
            int entries = map.length / 3;
            for (int x = 0; 3 * x < rowSize && ((x + 1) * bits + 7) / 8 <= available; x++) {
                int bit = x * bits;
                int index = (this.stripData[start + bit / 8] & 0xFF) >> (8 - bits - bit % 8) & ((1 << bits) - 1);
                for (int c = 0; c < 3 && index < entries; c++) {
                    row[3 * x + c] = (byte) ((int) map[c * entries + index] >> 8);
                }
            }
        } else if (isCmyk()) {
            double[] red = {0}, green = {0}, blue = {0};
            for (int x = 0; 3 * x < rowSize && (x + 1) * samples <= available; x++) {
                int p = start + x * samples;
                ConformanceChecks.cmykToRgb((this.stripData[p] & 0xFF) / 255.0, (this.stripData[p + 1] & 0xFF) / 255.0,
                        (this.stripData[p + 2] & 0xFF) / 255.0, (this.stripData[p + 3] & 0xFF) / 255.0, red, green, blue);
                row[3 * x] = (byte) red[0];
                row[3 * x + 1] = (byte) green[0];
                row[3 * x + 2] = (byte) blue[0];
            }
        } else if (stored == rowSize) {
            System.arraycopy(this.stripData, start, row, 0, available);
        } else {
            int sampleBytes = (int) field(BITS_PER_SAMPLE, 1) / 8;
            int pixelBytes = colourSamples() * sampleBytes;
            for (int x = 0; (x + 1) * samples * sampleBytes <= available; x++) {
                System.arraycopy(this.stripData, start + x * samples * sampleBytes, row, x * pixelBytes, pixelBytes);
            }
        }
        if (!this.bigEndian && field(BITS_PER_SAMPLE, 1) == 16) {
            for (int i = 0; i + 1 < rowSize; i += 2) {
                byte low = row[i];
                row[i] = row[i + 1];
                row[i + 1] = low;
            }
        }
    }

    /** Drops the current strip. */
    public void close() {
        this.stripData = null;
        this.cachedStrip = -1;
    }

    private static ValueWrapper2[] wrap(double value) {
        return new ValueWrapper2[] {new ValueWrapper2((int) value)};
    }

    private double field(int tag, double defaultValue) {
        double[] values = this.directories.get(this.frame).get(tag);
        return values == null || values.length == 0 ? defaultValue : values[0];
    }

    /** The resolution field in pixels per inch; the file gives it per ResolutionUnit (3: per centimetre). */
    private float resolution(int tag) {
        double[] values = this.directories.get(this.frame).get(tag);
        if (values == null || values.length == 0) {
            return DEFAULT_RESOLUTION;
        }
        return (float) (field(RESOLUTION_UNIT, 2) == 3 ? values[0] * 2.54 : values[0]);
    }

    private double[] fieldValues(int tag) {
        double[] values = this.directories.get(this.frame).get(tag);
        if (values == null) {
            throw new IllegalStateException("TIFF field " + tag + " missing");
        }
        return values;
    }

    /** Reads the directory at the offset; returns the offset of the next one, or 0. */
    private int readDirectory(int offset) {
        int count = (int) readUnsigned(offset, 2);
        Map<Integer, double[]> fields = new HashMap<Integer, double[]>();
        for (int i = 0; i < count; i++) {
            int entry = offset + 2 + i * 12;
            if (entry + 12 > this.data.length) {
                break;
            }
            int tag = (int) readUnsigned(entry, 2);
            int type = (int) readUnsigned(entry + 2, 2);
            long valueCount = readUnsigned(entry + 4, 4);
            int size = typeSize(type);
            if (size == 0 || valueCount > this.data.length) {
                continue;
            }
            long valueOffset = size * valueCount <= 4 ? entry + 8 : readUnsigned(entry + 8, 4);
            if (valueOffset + size * valueCount > this.data.length) {
                continue;
            }
            double[] values = new double[(int) valueCount];
            for (int k = 0; k < valueCount; k++) {
                values[k] = readValue(type, (int) valueOffset + k * size);
            }
            fields.put(tag, values);
        }
        this.directories.add(fields);
        int next = offset + 2 + count * 12;
        return next + 4 <= this.data.length ? (int) readUnsigned(next, 4) : 0;
    }

    /** The size in bytes of a value of the field type (TIFF 6.0 section 2). */
    private static int typeSize(int type) {
        switch (type) {
        case 1: case 2: case 6: case 7:
            return 1;
        case 3: case 8:
            return 2;
        case 4: case 9: case 11:
            return 4;
        case 5: case 10: case 12:
            return 8;
        default:
            return 0;
        }
    }

    private double readValue(int type, int offset) {
        switch (type) {
        case 6:
            return this.data[offset];
        case 8:
            return (short) readUnsigned(offset, 2);
        case 9:
            return (int) readUnsigned(offset, 4);
        case 5: {
            long denominator = readUnsigned(offset + 4, 4);
            return denominator == 0 ? 0 : (double) readUnsigned(offset, 4) / denominator;
        }
        case 10: {
            int denominator = (int) readUnsigned(offset + 4, 4);
            return denominator == 0 ? 0 : (double) (int) readUnsigned(offset, 4) / denominator;
        }
        case 11:
            return Float.intBitsToFloat((int) readUnsigned(offset, 4));
        case 12: {
            long high = readUnsigned(offset, 4);
            long low = readUnsigned(offset + 4, 4);
            return Double.longBitsToDouble(this.bigEndian ? high << 32 | low : low << 32 | high);
        }
        default:
            return readUnsigned(offset, typeSize(type));
        }
    }

    private long readUnsigned(int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            int b = this.data[offset + (this.bigEndian ? i : length - 1 - i)] & 0xFF;
            value = value << 8 | b;
        }
        return value;
    }

    private byte[] decodeStrip(int strip, int rows) {
        double[] offsets = fieldValues(STRIP_OFFSETS);
        double[] counts = fieldValues(STRIP_BYTE_COUNTS);
        int start = (int) offsets[strip];
        int length = (int) Math.min(counts[strip], this.data.length - start);
        int expected = rows * rowSize((int) field(SAMPLES_PER_PIXEL, 1));
        byte[] decoded;
        int compression = (int) field(COMPRESSION, 1);
        switch (compression) {
        case 1:
            decoded = new byte[expected];
            System.arraycopy(this.data, start, decoded, 0, Math.min(length, expected));
            if (field(FILL_ORDER, 1) == 2) {
                ImageDecoderFactory.applyInverseTable(decoded, 0, decoded.length);
            }
            break;
        case 2:
        case 3:
        case 4:
            decoded = decodeFax(compression, start, rows, expected);
            break;
        case 32773:
            decoded = unpackBits(start, length, expected);
            break;
        case 5:
            decoded = decodeLzw(start, length, expected);
            break;
        case 8:
        case 32946:
            decoded = inflate(start, length, expected);
            break;
        default:
            throw new UnsupportedOperationException("TIFF compression " + compression);
        }
        if (field(PREDICTOR, 1) == 2) {
            undoHorizontalPredictor(decoded, rows);
        }
        return decoded;
    }

    /**
     * CCITT bilevel rows (TIFF 6.0 sections 10 and 11): modified Huffman rows each starting on a byte
     * (2), T.4 rows after end-of-line codes, in two dimensions where T4Options bit 0 is set (3), or T.6
     * rows (4); white runs come out as 0 bits and black runs as 1, the samples PhotometricInterpretation reads.
     */
    private byte[] decodeFax(int compression, int start, int rows, int expected) {
        byte[] out = new byte[expected];
        int width = (int) field(IMAGE_WIDTH, 0);
        int fillOrder = (int) field(FILL_ORDER, 1);
        FaxDecoder decoder = new FaxDecoder(fillOrder, width, rows);
        if (compression == 4) {
            new FaxRowDecoder(fillOrder, width, rows).decode(out, this.data, start, rows, 0);
        } else if (compression == 2) {
            decoder.decodeFlaggedRows(out, this.data, start, rows);
        } else if (((long) field(T4_OPTIONS, 0) & 1) != 0) {
            decoder.decodePositiveModeRows(out, this.data, start, rows);
        } else {
            decoder.decodeRows(out, this.data, start, rows);
        }
        return out;
    }

    /** PackBits (TIFF 6.0 section 9). */
    private byte[] unpackBits(int start, int length, int expected) {
        byte[] out = new byte[expected];
        int in = start;
        int end = start + length;
        int pos = 0;
        while (in < end && pos < expected) {
            int n = this.data[in++];
            if (n >= 0) {
                int copy = Math.min(n + 1, Math.min(expected - pos, end - in));
                System.arraycopy(this.data, in, out, pos, copy);
                in += n + 1;
                pos += copy;
            } else if (n != -128 && in < end) {
                byte value = this.data[in++];
                for (int k = 0; k < 1 - n && pos < expected; k++) {
                    out[pos++] = value;
                }
            }
        }
        return out;
    }

    /** LZW as TIFF writes it: codes MSB first, 9 to 12 bits, 256 Clear, 257 EndOfInformation (TIFF 6.0 section 13). */
    private byte[] decodeLzw(int start, int length, int expected) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(expected);
        byte[][] table = new byte[4096][];
        for (int i = 0; i < 256; i++) {
            table[i] = new byte[] {(byte) i};
        }
        int next = 258;
        int width = 9;
        byte[] previous = null;
        long bitBuffer = 0;
        int bitCount = 0;
        int in = start;
        int end = start + length;
        while (out.size() < expected) {
            while (bitCount < width && in < end) {
                bitBuffer = bitBuffer << 8 | (this.data[in++] & 0xFF);
                bitCount += 8;
            }
            if (bitCount < width) {
                break;
            }
            int code = (int) (bitBuffer >>> (bitCount - width)) & ((1 << width) - 1);
            bitCount -= width;
            if (code == 257) {
                break;
            }
            if (code == 256) {
                next = 258;
                width = 9;
                previous = null;
                continue;
            }
            byte[] entry;
            if (code < next && table[code] != null) {
                entry = table[code];
            } else if (previous != null) {
                entry = append(previous, previous[0]);
            } else {
                break;
            }
            out.write(entry, 0, entry.length);
            if (previous != null && next < 4096) {
                table[next++] = append(previous, entry[0]);
            }
            previous = entry;
            if (next + 1 >= 1 << width && width < 12) {
                width++;
            }
        }
        byte[] result = new byte[expected];
        byte[] decoded = out.toByteArray();
        System.arraycopy(decoded, 0, result, 0, Math.min(decoded.length, expected));
        return result;
    }

    private static byte[] append(byte[] bytes, byte last) {
        byte[] result = java.util.Arrays.copyOf(bytes, bytes.length + 1);
        result[bytes.length] = last;
        return result;
    }

    /** Deflate: a zlib stream (RFC 1950). */
    private byte[] inflate(int start, int length, int expected) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(this.data, start, length);
            byte[] out = new byte[expected];
            int pos = 0;
            while (pos < expected && !inflater.finished()) {
                int n = inflater.inflate(out, pos, expected - pos);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                pos += n;
            }
            return out;
        } catch (DataFormatException e) {
            throw new IllegalStateException("bad Deflate data in TIFF strip", e);
        } finally {
            inflater.end();
        }
    }

    /** Undoes the horizontal differencing of 8- and 16-bit samples (TIFF 6.0 section 14). */
    private void undoHorizontalPredictor(byte[] rows, int rowCount) {
        int samples = (int) field(SAMPLES_PER_PIXEL, 1);
        int bits = (int) field(BITS_PER_SAMPLE, 1);
        int rowSize = rowSize(samples);
        for (int r = 0; r < rowCount; r++) {
            int base = r * rowSize;
            if (bits == 8) {
                for (int i = samples; i < rowSize && base + i < rows.length; i++) {
                    rows[base + i] += rows[base + i - samples];
                }
            } else if (bits == 16) {
                for (int i = samples * 2; i + 1 < rowSize && base + i + 1 < rows.length; i += 2) {
                    int previous = sample16(rows, base + i - samples * 2);
                    int value = sample16(rows, base + i) + previous;
                    putSample16(rows, base + i, value);
                }
            }
        }
    }

    private int sample16(byte[] bytes, int offset) {
        int first = bytes[offset] & 0xFF;
        int second = bytes[offset + 1] & 0xFF;
        return this.bigEndian ? first << 8 | second : second << 8 | first;
    }

    private void putSample16(byte[] bytes, int offset, int value) {
        byte high = (byte) (value >> 8);
        byte low = (byte) value;
        bytes[offset] = this.bigEndian ? high : low;
        bytes[offset + 1] = this.bigEndian ? low : high;
    }
}
