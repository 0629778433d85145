/*
 * Reads a JPEG stream marker by marker and fills the FrameInfo with the frame, table, restart,
 * JFIF, Adobe and scan values. Bytes come through a 4096-byte buffer that is refilled only once it
 * has been used up. consumeInput requires SOI before any other marker. It handles a marker left
 * pending by the bit reader before it scans the source again. It returns at each scan header, so
 * that the caller can decode that scan's data, and at EOI. sawStart, sawFrame, eoiReached and
 * scanCount carry state from one call to the next.
 */
package com.spire.pdf.packages;

/**
 * The input side of a JPEG decompression (ITU T.81): it reads the bytes of the source and the
 * markers between the scans, and keeps what they give (frame header, Huffman and quantization
 * tables, restart interval, JFIF density, Adobe transform, scan header) in its {@link FrameInfo}.
 * {@link #consumeInput} reads markers up to the next scan or to the end of the image.
 */
public class InputController {
    private final FrameInfo frame;
    private final InputSource source;
    private final byte[] buffer = new byte[4096];
    private int bufferLength;
    private int bufferPosition;
    private boolean sawStart;
    private boolean sawFrame;
    /**
     * Once set, consumeInput answers FINISHED and reads nothing more.
     */
    private boolean eoiReached;
    private int scanCount;

    public InputController(FrameInfo frame, InputSource source) {
        this.frame = frame;
        this.source = source;
    }

    /** Reads the next byte of the source into value[0]; -1 there at its end. */
    public boolean readByte(int[] value) {
        // A read of zero or fewer bytes marks the end. bufferLength is reset to 0, so a later call
        // asks the source again.
        if (bufferPosition >= bufferLength) {
            bufferLength = source.read(buffer, 0, buffer.length);
            bufferPosition = 0;
            if (bufferLength <= 0) {
                bufferLength = 0;
                value[0] = -1;
                return false;
            }
        }
        // The mask turns Java's signed byte into 0..255, so the byte -1 becomes 0xFF.
        value[0] = buffer[bufferPosition++] & 0xFF;
        return true;
    }

    private int readByte() {
        int[] value = new int[1];
        if (!readByte(value)) {
            // At the end of the source the frame is told there is insufficient data, and value[0]
            // is then -1.
            frame.fail(DecodeErrors.INSUFFICIENT_DATA);
        }
        return value[0];
    }

    private int readWord() {
        // Big-endian: the bytes 0x01 then 0x2C give 300. Reading the high byte into a local first
        // fixes the order of the two reads.
        int high = readByte();
        return (high << 8) | readByte();
    }

    public void skipBytes(int count) {
        int[] value = new int[1];
        for (int i = 0; i < count; i++) {
            // Stops quietly at the end of the source instead of failing.
            if (!readByte(value)) {
                return;
            }
        }
    }

    /**
     * Takes the restart marker that ends an interval: the one the bit reader stopped at, else the
     * next marker of the source; false when none comes before the end.
     */
    public boolean readRestartMarker() {
        int marker = frame.getPendingMarker();
        if (marker == 0) {
            marker = nextMarker();
        }
        if (marker < 0) {
            return false;
        }
        // A marker outside RST0..RST7 only draws a warning; it is still taken as the end of the
        // interval.
        if (marker < 0xD0 || marker > 0xD7) {
            frame.warn(DecodeErrors.BAD_CODE);
        }
        frame.setPendingMarker(0);
        return true;
    }

    // The code of the next marker, skipping anything before it; -1 at the end of the source.
    private int nextMarker() {
        int[] value = new int[1];
        while (true) {
            if (!readByte(value)) {
                return -1;
            }
            if (value[0] != 0xFF) {
                continue;
            }
            // Repeated 0xFF fill bytes are passed over, so FF FF D8 yields 0xD8.
            do {
                if (!readByte(value)) {
                    return -1;
                }
            } while (value[0] == 0xFF);
            // 0xFF followed by 0x00 is a stuffed data byte, not a marker, so the search goes on.
            if (value[0] != 0) {
                return value[0];
            }
        }
    }

    public void startInputPass() {
        frame.setInputRow(0);
    }

    /** Ends the pass over a scan's data: all its MCU rows are read; markers come next. */
    public void finishInputPass() {
        frame.setInputRow(frame.getTotalRows());
    }

    /**
     * Reads markers until a scan header (CONTINUE: the scan's data follows) or the end of the
     * image (FINISHED); SUSPEND when the source ends before either.
     */
    public DecodeStatus consumeInput() {
        if (eoiReached) {
            return DecodeStatus.FINISHED;
        }
        while (true) {
            // A marker the bit reader stopped at is used first and then cleared, so it is handled
            // only once.
            int marker = frame.getPendingMarker();
            if (marker != 0) {
                frame.setPendingMarker(0);
            } else {
                marker = nextMarker();
            }
            if (marker < 0) {
                // The fields are kept as they are, so a later call with more data carries on.
                return DecodeStatus.SUSPEND;
            }
            if (!sawStart) {
                // The first marker must be SOI (0xD8); any other first marker fails the frame.
                if (marker != 0xD8) {
                    frame.fail(DecodeErrors.INVALID_STATE);
                }
                sawStart = true;
                continue;
            }
            switch (marker) {
                case 0xC0:
                case 0xC1:
                case 0xC2:
                    readFrameHeader(marker == 0xC2, false);
                    break;
                case 0xC9:
                case 0xCA:
                    readFrameHeader(marker == 0xCA, true);
                    break;
                // Lossless, hierarchical and the remaining arithmetic frame kinds are rejected.
                case 0xC3:
                case 0xC5:
                case 0xC6:
                case 0xC7:
                case 0xCB:
                case 0xCD:
                case 0xCE:
                case 0xCF:
                    frame.fail(DecodeErrors.UNSUPPORTED);
                    break;
                case 0xC4:
                    readHuffmanTables();
                    break;
                case 0xDB:
                    readQuantizationTables();
                    break;
                case 0xDD:
                    // DRI: the length word is skipped, and the next word is the interval.
                    readWord();
                    frame.setRestartInterval(readWord());
                    break;
                case 0xE0:
                    readJfif();
                    break;
                case 0xEE:
                    readAdobe();
                    break;
                case 0xDA:
                    readScanHeader();
                    scanCount++;
                    return DecodeStatus.CONTINUE;
                case 0xD9:
                    eoiReached = true;
                    return DecodeStatus.FINISHED;
                // TEM and RST0..RST7 stand alone without a length, so there is nothing to skip.
                case 0x01:
                case 0xD0:
                case 0xD1:
                case 0xD2:
                case 0xD3:
                case 0xD4:
                case 0xD5:
                case 0xD6:
                case 0xD7:
                    break;
                default:
                    // The length counts its own two bytes, so a length of 16 skips 14 more.
                    skipBytes(readWord() - 2);
                    break;
            }
        }
    }

    private void readFrameHeader(boolean progressive, boolean arithmetic) {
        int length = readWord();
        int precision = readByte();
        if (precision != 8) {
            frame.fail(DecodeErrors.UNSUPPORTED);
        }
        frame.setImageSize(readWord(), readWord());
        int count = readByte();
        // The header is 8 bytes plus 3 per component, so three components give 17.
        if (length != 8 + count * 3 || count < 1 || count > 4) {
            frame.fail(DecodeErrors.BAD_COMPONENT_COUNT);
        }
        ComponentInfo[] components = new ComponentInfo[count];
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ComponentInfo component = new ComponentInfo();
            component.index = i;
            ids[i] = readByte();
            int sampling = readByte();
            // The high nibble is horizontal and the low nibble vertical, so 0x21 gives 2 and 1.
            component.horizontalSampling = sampling >> 4;
            component.verticalSampling = sampling & 15;
            if (component.horizontalSampling < 1 || component.horizontalSampling > 4
                    || component.verticalSampling < 1 || component.verticalSampling > 4) {
                frame.fail(DecodeErrors.UNSUPPORTED_SAMPLING);
            }
            component.quantTable = frame.getQuantTable(readByte() & 3);
            component.blockSize = 8;
            components[i] = component;
        }
        frame.setFrame(components, ids, progressive, arithmetic);
        sawFrame = true;
    }

    private void readHuffmanTables() {
        // The length counts its own two bytes. Each table takes one class byte, 16 counts and its
        // symbols, which is why 17 + total is subtracted.
        int length = readWord() - 2;
        while (length > 0) {
            int index = readByte();
            Rc4State table = new Rc4State();
            int total = 0;
            for (int i = 1; i <= 16; i++) {
                // Counts go in slots 1..16, one for each code length; slot 0 is left as it is.
                table.getKey()[i] = (byte) readByte();
                total += table.getKey()[i] & 0xFF;
            }
            if (total > 256) {
                frame.fail(DecodeErrors.BAD_TABLE);
            }
            for (int i = 0; i < total; i++) {
                table.getSbox()[i] = (byte) readByte();
            }
            // Bit 0x10 of the class byte chooses an AC table, and the low two bits choose slot
            // 0..3.
            if ((index & 0x10) != 0) {
                frame.getAcTables()[index & 3] = table;
            } else {
                frame.getDcTables()[index & 3] = table;
            }
            length -= 17 + total;
        }
    }

    private void readQuantizationTables() {
        int length = readWord() - 2;
        while (length > 0) {
            int info = readByte();
            QuantTable table = frame.getQuantTable(info & 3);
            // A non-zero high nibble means 16-bit entries, so a table takes 129 bytes instead of
            // 65.
            boolean wide = (info >> 4) != 0;
            // the values come in zigzag order; the table keeps them in natural order
            for (int i = 0; i < 64; i++) {
                table.values[BlockUtils.emptyInts[i]] = (short) (wide ? readWord() : readByte());
            }
            length -= 65 + (wide ? 64 : 0);
        }
    }

    private void readJfif() {
        int length = readWord() - 2;
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) readByte();
        }
        // After "JFIF" and a zero byte come two version bytes, the units byte at 7, and the X and
        // Y densities big-endian at 8..11.
        if (length >= 12 && data[0] == 'J' && data[1] == 'F' && data[2] == 'I' && data[3] == 'F' && data[4] == 0) {
            int xDensity = ((data[8] & 0xFF) << 8) | (data[9] & 0xFF);
            int yDensity = ((data[10] & 0xFF) << 8) | (data[11] & 0xFF);
            frame.setDensity(data[7], xDensity, yDensity);
        }
    }

    private void readAdobe() {
        int length = readWord() - 2;
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) readByte();
        }
        if (length >= 12 && data[0] == 'A' && data[1] == 'd' && data[2] == 'o' && data[3] == 'b' && data[4] == 'e') {
            // The transform byte is the last of the 12 that are checked.
            frame.setAdobeTransform(data[11]);
        }
    }

    private void readScanHeader() {
        if (!sawFrame) {
            frame.fail(DecodeErrors.INVALID_STATE);
        }
        // The length word is read and not checked.
        readWord();
        int count = readByte();
        if (count < 1 || count > 4) {
            frame.fail(DecodeErrors.BAD_COMPONENT_COUNT);
        }
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            int id = readByte();
            int tables = readByte();
            // Components are looked up by the ids the frame header gave; an unknown id fails.
            int index = frame.findComponent(id);
            if (index < 0) {
                frame.fail(DecodeErrors.INVALID_COMPONENT);
            }
            indices[i] = index;
            ComponentInfo component = frame.getComponents()[index];
            // The high nibble chooses the DC table and the low nibble the AC table.
            component.dcTableIndex = tables >> 4;
            component.acTableIndex = tables & 15;
        }
        int spectralStart = readByte();
        int spectralEnd = readByte();
        int approximation = readByte();
        // The high and low nibbles of the last byte are the successive-approximation bit
        // positions.
        frame.setScan(indices, spectralStart, spectralEnd, approximation >> 4, approximation & 15);
    }

    public boolean isInputFinished() {
        return eoiReached;
    }

    public boolean isEoiReached() {
        return eoiReached;
    }

    /** Whether the image comes in more than one scan: progressive, or its components apart. */
    public boolean hasMultipleScans() {
        // scanCount grows with each scan header, so the answer can change as more scans are read.
        return frame.isProgressive() || frame.getScanComponentCount() < frame.getComponentCount() || scanCount > 1;
    }
}
