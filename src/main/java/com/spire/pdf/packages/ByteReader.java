/*
 * Loads a whole source into memory once, then reads big-endian values from it at a long cursor
 * that each read moves forward. The single-value reads all go through next, which throws
 * StreamEndException at the end. The bulk read instead returns however many bytes remain, and
 * readBytes turns a short count into the same exception. writeLong grows the array to write past
 * the end, and dispose empties it, after which every value read hits the end.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * Reads the big-endian values of a TrueType font file (integers, Fixed, FWord,
 * LONGDATETIME, tags and strings) from an in-memory copy of its source.
 */
public class ByteReader {
    /**
     * Seconds from 1904 to 1970: 66 years of 365 days plus 17 leap days, (24090 + 17) × 86400 =
     * 2,082,844,800.
     */
    private static final long SECONDS_1904_TO_1970 = 2082844800L;

    private byte[] data;
    private int length;
    /**
     * The cursor is a long but is cast to int wherever it indexes the array.
     */
    private long position;

    public ByteReader(InputSource source) {
        setData(readAll(source));
    }

    public ByteReader(DataSource source) {
        setData(readAll(source.openStream()));
    }

    private void setData(byte[] bytes) {
        // A null source gives an empty array, so length is 0 and the first value read throws.
        this.data = bytes == null ? new byte[0] : bytes;
        this.length = this.data.length;
    }

    private static byte[] readAll(InputSource source) {
        if (source == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        // Copying stops at the first call that returns zero or less.
        while ((count = source.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public static int readInt(byte[] bytes, int offset) {
        // Reads four bytes high first straight from the given array, with no cursor and no check
        // against any length.
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }

    public long position() {
        return position;
    }

    public long getPosition() {
        return position;
    }

    public void seek(long position) {
        // Any value is taken; a position past the end makes the bulk read return 0 and the value
        // reads throw.
        this.position = position;
    }

    public long getLength() {
        return length;
    }

    public boolean isEof() {
        return position >= length;
    }

    private int next() {
        if (position >= length) {
            throw new StreamEndException("end of data at " + position);
        }
        return data[(int) position++] & 0xff;
    }

    public int read(byte[] buffer, int offset, int count) {
        // The count is clamped to what remains, and to 0 past the end: with a length of 10, a
        // position of 8 and a count of 4, it copies 2 bytes.
        int available = (int) Math.max(0, Math.min(count, length - position));
        System.arraycopy(data, (int) position, buffer, offset, available);
        position += available;
        return available;
    }

    public int read(int count, byte[] buffer, int offset) {
        return read(buffer, offset, count);
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int read = read(bytes, 0, count);
        // Any bytes that were present have already been consumed when this throws.
        if (read < count) {
            throw new StreamEndException("end of data at " + position);
        }
        return bytes;
    }

    public byte readByte() {
        return (byte) next();
    }

    public byte readRawByte() {
        return (byte) next();
    }

    public short readShort() {
        // Java evaluates operands left to right, so the first byte is the high one; the cast keeps
        // the sign, so FF FE reads as -2.
        return (short) ((next() << 8) | next());
    }

    public short readInt16() {
        return readShort();
    }

    public short readFWord() {
        return readShort();
    }

    public int readUShort() {
        return (next() << 8) | next();
    }

    public int readUInt16() {
        return readUShort();
    }

    public int readUnsignedShort() {
        return readUShort();
    }

    public int readInt32() {
        return (next() << 24) | (next() << 16) | (next() << 8) | next();
    }

    public long readUInt32() {
        // Masking stops the sign from spreading, so FF FF FF FF reads as 4294967295 and not -1.
        return readInt32() & 0xffffffffL;
    }

    public long readULong() {
        return readUInt32();
    }

    public long readInt64() {
        // The high word is read first; the low word is masked so its sign does not spread into the
        // high half.
        return ((long) readInt32() << 32) | (readInt32() & 0xffffffffL);
    }

    /** A 16.16 fixed-point number. */
    public float readFixed() {
        // For example, 0x00018000 gives 98304 / 65536 = 1.5.
        return readInt32() / 65536f;
    }

    /** The 16.16 version number at the head of a font or a collection. */
    public float readVersion() {
        return readFixed();
    }

    /**
     * A LONGDATETIME: seconds counted from 1904-01-01 when {@code macEpoch}
     * is set, else from 1970-01-01.
     */
    public DateTime readDateTime(boolean macEpoch) {
        long seconds = readInt64();
        if (macEpoch) {
            seconds -= SECONDS_1904_TO_1970;
        }
        // Date counts milliseconds since 1970, hence the factor of 1000.
        return DateTime.fromJava(new Date(seconds * 1000L));
    }

    public String readTag(int count) {
        return readString(count, "US-ASCII");
    }

    public String readTag(int count, String charsetName) {
        return readString(count, charsetName);
    }

    public String readString(int count, String charsetName) {
        return new String(readBytes(count), charset(charsetName));
    }

    /** Reads {@code count} bytes as text; {@code trimNulls} drops the trailing NUL padding. */
    public String readEncodedString(int count, String charsetName, boolean trimNulls) {
        String text = readString(count, charsetName);
        if (trimNulls) {
            int end = text.length();
            // Only NULs at the end are dropped; any inside the text stay.
            while (end > 0 && text.charAt(end - 1) == '\0') {
                end--;
            }
            text = text.substring(0, end);
        }
        return text;
    }

    private static Charset charset(String name) {
        // A null, empty or unsupported name falls back to ISO-8859-1, which maps each byte to one
        // character.
        if (name != null && !name.isEmpty() && Charset.isSupported(name)) {
            return Charset.forName(name);
        }
        return Charset.forName("ISO-8859-1");
    }

    /** Writes a big-endian 64-bit value at the current position, growing the data as needed. */
    public void writeLong(long value) {
        // The array grows to exactly the end of the write, keeping the first length bytes; if the
        // position was past length, the gap stays zero.
        int end = (int) position + 8;
        if (end > data.length) {
            byte[] grown = new byte[end];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
        for (int i = 7; i >= 0; i--) {
            data[(int) position++] = (byte) (value >>> (i * 8));
        }
        // Writing inside the existing data leaves the length unchanged.
        length = Math.max(length, end);
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        // Dropping the data leaves the reader empty rather than unusable: later reads see length 0
        // and end there.
        data = new byte[0];
        length = 0;
        position = 0;
    }
}
