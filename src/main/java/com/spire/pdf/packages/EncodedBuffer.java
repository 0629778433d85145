/*
 * Writes and reads big-endian integers and length-prefixed, dot-separated names in a boxed byte
 * array. Writes advance the shared position field, while reads take a one-element int array as a
 * cursor and advance it in place.
 */
package com.spire.pdf.packages;

public abstract class EncodedBuffer {
    public Byte[] buffer;

    public int position;

    public SegmentReader reader;

    public EncodedBuffer() {

    }

    public EncodedBuffer(int size) {
        this(new Byte[size], size);
    }

    public EncodedBuffer(Byte[] buffer, int offset) {
        if (buffer == null) {
            throw new NullValueException(MessageStrings.decode(""));
        }

        if (offset <= 0) {
            throw new CalendarException("", ParameterStrings.decode(""));
        }

        this.buffer = buffer;
        // The offset argument becomes the starting write position and must be positive.
        position = offset;
        // The reader sees a segment of the same array, so bytes written later are visible through
        // it.
        reader = new SegmentReader(new ArraySegment<Byte>(buffer, 0, 12));
    }

    public SegmentReader getReader() {
        return reader;
    }

    public static String bytesToString(Byte[] buffer, int[] position) {
        return NameCodec.readName(buffer, position);
    }

    public String readString(int[] position) {
        return NameCodec.readName(buffer, position);
    }

    /**
     * Writes each dot-separated label with a length prefix, followed by a terminating zero byte.
     */
    public void writeDomainName(String value) {
        // For example, "a.bc" is written as 1, 'a', 2, 'b', 'c', 0.
        if (!NameCodec.isValidName(value)) {
            throw new ArgumentException(MessageStrings.decode(""));
        }

        if (!StringUtils2.isNullOrEmpty(value)) {
            int start = 0;
            int length = 0;
            int len = value.length();
            for (int i = 0; i < len; i++) {
                char ch = value.charAt(i);
                if (ch != '.') {
                    length += 1;
                } else {
                    // A leading dot stops label parsing, so only the terminating zero is written.
                    if (i == 0) {
                        break;
                    }
                    writeLabel(value, start, length);
                    start += length + 1;
                    length = 0;
                }
            }
            // The last label has no trailing dot, so it is flushed here.
            if (length > 0) {
                writeLabel(value, start, length);
            }
        }
        buffer[position++] = TypeUtil.toByte(0, 9);
    }

    public void writeLabel(String domain, int start, int length) {
        buffer[position++] = TypeUtil.toByte(length, 9);
        writeChars(domain, start, length);
    }

    public void writeShort(int value) {
        // The high byte is written first.
        buffer[position++] = TypeUtil.toByte(
                (TypeUtil.toInt(value, 8) & 0xff00) >> 8, 9);
        buffer[position++] = TypeUtil.toByte(
                TypeUtil.toInt(value, 8) & 0xff, 9);
    }

    public int readShort(int[] position) {
        // Two bytes are read with the first as most significant, and position[0] moves by 2.
        int value = (TypeUtil.toInt(buffer[position[0]++], 6) << 8)
                + TypeUtil.toInt(buffer[position[0]++], 6);
        return TypeUtil.castInt(value, 9);
    }

    public int getPosition() {
        return position;
    }

    public int readInt(int[] position) {
        // Four bytes are read with the first as most significant, and position[0] moves by 4.
        return (TypeUtil.toInt(buffer[position[0]++], 6) << 24) +
                (TypeUtil.toInt(buffer[position[0]++], 6) << 16) +
                (TypeUtil.toInt(buffer[position[0]++], 6) << 8) +
                TypeUtil.toInt(buffer[position[0]++], 6);
    }

    public void writeChars(String source, int start, int count) {
        int length = 0;
        // Each character becomes one byte, so a label writes count bytes after its length byte.
        while (length < count) {
            buffer[position++] = TypeUtil.toByte(source.charAt(start++), 4);
            length+=1;
        }
    }

    public Byte[] getBuffer() {
        return buffer;
    }
}
