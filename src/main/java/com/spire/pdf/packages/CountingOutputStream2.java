/*
 * Wraps an OutputStream and counts the bytes passed through its write methods, so getCount reports
 * how many bytes have reached the underlying stream. The typed writers (writeShort, writeUInt24,
 * writeUInt32, writeLong) split values into bytes, most significant first. Each byte then goes
 * through write(int), which adds one to the count. Array writes check their bounds, forward the
 * whole range in one call and add its length. Nothing resets the count.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream2 extends OutputStream {

    /**
     * Running total of forwarded bytes; starts at zero and only grows.
     */
    private long count;

    private final OutputStream out;

    public CountingOutputStream2(OutputStream outStream) {
        this.out = outStream;
    }

    // Decodes an obfuscated string, XOR-ing the characters from the end with two alternating keys.
    public static String decodeString(final Object value) {
        final String text = (String) value;
        final int length = text.length();
        final char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 0x2c);
            final int next = i - 1;
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0xb);
        }
        return new String(chars);
    }


    public void writeInt(final int pInt) throws IOException{
        writeUInt32(pInt);
    }

    public void writeUInt(final long pInt) throws IOException{
        writeUInt32(pInt);
    }

    public void writeChar(final int pShort) throws IOException{
        writeShort(pShort);
    }

    public void writeShort(int pShort) throws IOException{
        write((byte)(pShort >> 8 & 0xff));
        write((byte)(pShort & 0xff));
    }

    public void writeLong(long pLong) throws IOException{
        // Writes the high 32 bits, then the low 32, because writeUInt32 keeps only the low four
        // bytes of its argument; e.g. 0x0000000100000002L gives 00 00 00 01 00 00 00 02.
        writeUInt32(pLong >> 32);
        writeUInt32(pLong);
    }

    public void writeByte(byte pByte) throws IOException{
        write(pByte);
    }

    public void writeUInt24(int pInt24) throws IOException{
        write((byte)(pInt24 >> 16 & 0xff));
        write((byte)(pInt24 >> 8 & 0xff));
        write((byte)(pInt24 & 0xff));
    }

    public void writeUInt32(long pUInt32) throws IOException{
        // Subtraction binds tighter than the shift, so the shifts are 24, 16, 8 and 0, giving the
        // low four bytes big-endian; any higher bits of the long are dropped.
        write((byte)(pUInt32 >> 32 - 8 & 0xffL));
        write((byte)(pUInt32 >> 32 - 16 & 0xffL));
        write((byte)(pUInt32 >> 32 - 24 & 0xffL));
        write((byte)(pUInt32 & 0xffL));
    }

    @Override
    public void write(final int b) throws IOException {
        out.write(b);
        // Counted only after the underlying write returns, so a write that throws leaves the count
        // unchanged.
        this.count++;
    }

    @Override
    public void write(final byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public void write(final byte[] b, final int start, final int length) throws IOException {
        // The start + length < 0 test catches int overflow when both values are large and would
        // otherwise pass the upper-bound check.
        if (start < 0 || length < 0 || start + length < 0 || start + length > b.length) {
            throw new IndexOutOfBoundsException();
        } else {
            out.write(b, start, length);
            this.count += length;
        }
    }

    public long getCount() {
        return this.count;
    }




}
