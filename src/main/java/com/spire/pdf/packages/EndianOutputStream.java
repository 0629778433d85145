/*
 * Wraps an OutputStream to write integers of 2, 3 or 4 bytes in a selectable byte order and counts
 * the bytes passed through. Each multibyte write goes through write(int) one byte at a time, and
 * that call raises the counter. writeRaw instead writes its whole array in one call and adds its
 * length. checkByteOrder accepts a byte-order code only when both readings of it agree and it is
 * 77 or 73.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class EndianOutputStream extends OutputStream implements Markers {
    private final OutputStream out;
    /**
     * 77 means most significant byte first. setByteOrder stores any value, and every value other
     * than 77 writes the least significant byte first.
     */
    private int byteOrder = 77;
    private int bytesWritten = 0;

    public boolean enabled = false;

    public final void writeInt16(int value) throws PackageException, IOException {
        writeNumber(value, 2);
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    public final void writeRaw(byte[] data) throws IOException {
        // Bypasses write(int), so the counter is raised once by the array length.
        this.out.write(data, 0, data.length);
        this.bytesWritten += data.length;
    }

    public EndianOutputStream(OutputStream outputStream) {
        this.out = outputStream;
    }

    public EndianOutputStream(OutputStream outputStream, int byteOrder) {
        this.byteOrder = byteOrder;
        this.out = outputStream;
    }

    public final void writeShort(int value) throws PackageException, IOException {
        if (this.byteOrder == 77) {
            // Only the low 16 bits are written: 0x1234 gives 12 34 when the order is 77 and 34 12
            // otherwise.
            write(value >> 8 & 0xFF);
            write(value & 0xFF);
        } else {
            write(value & 0xFF);
            write(value >> 8 & 0xFF);
        }
    }

    public final void writeInt(int value) throws PackageException, IOException {
        if (this.byteOrder == 77) {
            write(value >> 24 & 0xFF);
            write(value >> 16 & 0xFF);
            write(value >> 8 & 0xFF);
            write(value & 0xFF);
        } else {
            write(value & 0xFF);
            write(value >> 8 & 0xFF);
            write(value >> 16 & 0xFF);
            write(value >> 24 & 0xFF);
        }
    }

    public int getByteOrder() {
        return this.byteOrder;
    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        this.bytesWritten += 1;
    }

    private final void writeNumber(int value, int numBytes) throws PackageException, IOException {
        // OutputStream.write(byte[]) is not overridden, so each byte goes through write(int) and
        // is counted.
        write(toBytes(value, numBytes));
    }

    private byte[] toBytes(int value, int byteCount) {
        byte[] con = new byte[byteCount];
        int bit_count = 8;
        int num = 0;
        if (this.byteOrder == 77) {
            for (int jnd = 0; jnd < byteCount; jnd++) {
                // Each byte is shifted right by (byteCount - jnd - 1) * 8, so 0x123456 over three
                // bytes gives 12 34 56. The other branch gives 56 34 12. Bits above byteCount
                // bytes are dropped.
                con[(num++)] = ((byte) (value >> (byteCount - jnd - 1) * bit_count & 0xFF));
            }
        } else {
            for (int jnd = 0; jnd < byteCount; jnd++) {
                con[(num++)] = ((byte) (value >> jnd * bit_count & 0xFF));
            }
        }
        return con;
    }

    public void checkByteOrder(int motorolaPattern, int intedPattern) throws PackageException, IOException {
        // Mismatched codes throw before byteOrder changes, and so does any agreed code other than
        // 77 or 73.
        if (motorolaPattern != intedPattern) {
            throw new PackageException(new StringBuilder().insert(0, ArrayUtils.decodeString("")).append(motorolaPattern).append(EndianStrings.decodeString("")).append(intedPattern).append(ArrayUtils.decodeString("")).toString());
        }
        if (motorolaPattern == 77) {
            this.byteOrder = motorolaPattern;
        } else if (motorolaPattern == 73) {
            this.byteOrder = motorolaPattern;
        } else {
            throw new PackageException(
                    new StringBuilder().insert(0, EndianStrings.decodeString("")).append(motorolaPattern).toString());
        }
    }

    public void setByteOrder(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void writeInt24(int value) throws PackageException, IOException {
        writeNumber(value, 3);
    }

    public final void writeInt32(int value) throws PackageException, IOException {
        writeNumber(value, 4);
    }

    public int getBytesWritten() {
        return this.bytesWritten;
    }
}
