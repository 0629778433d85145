package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * A marker segment of a JPEG stream as its reader found it: the marker (0xFFxx) and the length
 * of what follows it. A segment describes and prints itself; subclasses read what they hold
 * through {@link #readBytes}. A subclass gives its description under one of the two names
 * below; each hands on to the other.
 */
public abstract class BlockBase {
    public final int marker;
    public final int length;

    public BlockBase(int marker, int length) {
        this.marker = marker;
        this.length = length;
    }

    /** The number of bytes the segment holds after its marker and length. */
    public int payloadLength() {
        return length;
    }

    /** The segment's kind: its marker, in hexadecimal. */
    public String getLabel() {
        return String.format("0x%04X", marker);
    }

    public String describe() {
        return getDescription();
    }

    public String getDescription() {
        return describe();
    }

    /** Prints the segment's description; subclasses add what they hold. */
    public void dump(PrintWriter writer) {
        writer.println(describe());
    }

    /** Prints one named byte of the segment, in decimal and hexadecimal. */
    public void dumpEntry(PrintWriter writer, String name, byte value) {
        writer.println(name + ": " + value + " (" + String.format("0x%02X", value & 0xFF) + ")");
    }

    /** Reads count bytes; a stream that ends first fails with the message and the field's name. */
    public static byte[] readBytes(String name, int count, InputStream in, String message)
            throws CodecException, IOException {
        byte[] result = new byte[count];
        int read = 0;
        while (read < count) {
            int n = in.read(result, read, count - read);
            if (n < 0) {
                throw new CodecException(message + name);
            }
            read += n;
        }
        return result;
    }
}
