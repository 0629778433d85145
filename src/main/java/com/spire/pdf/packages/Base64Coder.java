/*
 * Converts bytes to and from a 64-symbol text form and writes the result to an OutputStream. The
 * constructor fills encodeTable, then initDecodeTable builds the reverse lookup in decodeTable,
 * which every decoding path needs. writeString and writeBytes decode: they trim trailing
 * whitespace, read full four-symbol groups while skipping whitespace between symbols, and pass the
 * last four symbols to decodeBlock, which handles padding. writeEncodedBytes encodes each three
 * bytes as four symbols and pads a short tail.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Coder implements OutputEncoder {
    /**
     * Indexed by a 6-bit value from 0 to 63, giving the output symbol for it.
     */
    public final byte[] encodeTable;
    public byte padByte;
    public final byte[] decodeTable;

    public Base64Coder() {
        this.encodeTable = new byte[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90,
                97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
                48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
        this.padByte = (byte) 61;
        // Holds 128 entries, so input symbols must have codes below 128 to be looked up; entry -1
        // marks a code outside the alphabet.
        this.decodeTable = new byte[128];
        initDecodeTable();
    }

    private int skipWhitespaceBytes(byte[] bytes, int start, int end) {
        while (start < end && isWhitespace((char) bytes[start])) {
            start++;
        }
        return start;
    }

    private int skipWhitespaceString(String str, int start, int end) {
        while (start < end && isWhitespace(str.charAt(start))) {
            start++;
        }
        return start;
    }

    private int decodeBlock(OutputStream out, char b1, char b2, char b3, char b4) throws IOException {
        // A pad in the third position means the group carries one byte: all 6 bits of the first
        // symbol plus the top 2 bits of the second.
        if (b3 == this.padByte) {
            byte b = this.decodeTable[b1];
            byte b22 = this.decodeTable[b2];
            // Any -1 lookup makes the OR negative, so one check rejects a group containing any
            // symbol outside the alphabet.
            if ((b | b22) < 0) {
                throw new IOException(StringCipherB2.decodeString(""));
            }
            out.write((byte) ((b << 2) | (b22 >> 4)));
            return 1;
        }
        // A pad only in the fourth position means two bytes, built from the 18 bits of the first
        // three symbols.
        if (b4 == this.padByte) {
            byte b5 = this.decodeTable[b1];
            byte b6 = this.decodeTable[b2];
            byte b7 = this.decodeTable[b3];
            if ((b5 | b6 | b7) < 0) {
                throw new IOException(WrappedIoException.decodeXorString(""));
            }
            out.write((byte) ((b5 << 2) | (b6 >> 4)));
            out.write((byte) ((b6 << 4) | (b7 >> 2)));
            return 2;
        }
        // With no padding the four 6-bit values form 24 bits, written as three bytes; the casts
        // drop bits shifted above the low 8.
        byte b8 = this.decodeTable[b1];
        byte b9 = this.decodeTable[b2];
        byte b10 = this.decodeTable[b3];
        byte b11 = this.decodeTable[b4];
        if ((b8 | b9 | b10 | b11) < 0) {
            throw new IOException(StringCipherB2.decodeString(""));
        }
        out.write((byte) ((b8 << 2) | (b9 >> 4)));
        out.write((byte) ((b9 << 4) | (b10 >> 2)));
        out.write((byte) ((b10 << 6) | b11));
        return 3;
    }

    private boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    /**
     * Sets every entry to -1 before mapping each alphabet symbol back to its index, so any code
     * that is not in encodeTable is seen as invalid.
     */
    public void initDecodeTable() {
        for (int i = 0; i < this.decodeTable.length; i++) {
            this.decodeTable[i] = -1;
        }
        for (int i2 = 0; i2 < this.encodeTable.length; i2++) {
            this.decodeTable[this.encodeTable[i2]] = (byte) i2;
        }
    }

    @Override // com.spire.pdf.packages.OutputEncoder
    public int writeString(String data, OutputStream out) throws IOException {
        int length = data.length();
        // Trailing whitespace is trimmed so the last four characters form the final group; if
        // fewer than four remain, length - 4 is negative and charAt throws.
        while (length > 0 && isWhitespace(data.charAt(length - 1))) {
            length--;
        }
        int outLen = 0;
        // The loop stops before the final four characters, and whitespace is skipped only up to
        // that bound, so the final group must not contain whitespace.
        int end = length - 4;
        int i = skipWhitespaceString(data, 0, end);
        // full blocks before the last four characters; the last block may contain padding
        while (i < end) {
            byte b1 = this.decodeTable[data.charAt(i)];
            i++;
            i = skipWhitespaceString(data, i, end);
            byte b2 = this.decodeTable[data.charAt(i)];
            i = skipWhitespaceString(data, i + 1, end);
            byte b3 = this.decodeTable[data.charAt(i)];
            i = skipWhitespaceString(data, i + 1, end);
            byte b4 = this.decodeTable[data.charAt(i)];
            i++;
            if ((b1 | b2 | b3 | b4) < 0) {
                throw new IOException(WrappedIoException.decodeXorString(""));
            }
            out.write((byte) ((b1 << 2) | (b2 >> 4)));
            out.write((byte) ((b2 << 4) | (b3 >> 2)));
            out.write((byte) ((b3 << 6) | b4));
            outLen += 3;
            i = skipWhitespaceString(data, i, end);
        }
        // Example: eight symbols with no whitespace give one loop pass of 3 bytes, then
        // decodeBlock adds 1 to 3 bytes, so the result is 4 to 6.
        return outLen + decodeBlock(out, data.charAt(length - 4), data.charAt(length - 3), data.charAt(length - 2), data.charAt(length - 1));
    }

    @Override // com.spire.pdf.packages.OutputEncoder
    public int writeBytes(byte[] data, int off, int length, OutputStream out) throws IOException {
        int end = off + length;
        // Same trimming as writeString, applied to the byte range off to off + length.
        while (end > off && isWhitespace((char) data[end - 1])) {
            end--;
        }
        int outLen = 0;
        int end2 = end - 4;
        int i2 = skipWhitespaceBytes(data, off, end2);
        // full blocks before the last four bytes; the last block may contain padding
        while (i2 < end2) {
            byte b1 = this.decodeTable[data[i2]];
            i2++;
            i2 = skipWhitespaceBytes(data, i2, end2);
            byte b2 = this.decodeTable[data[i2]];
            i2 = skipWhitespaceBytes(data, i2 + 1, end2);
            byte b3 = this.decodeTable[data[i2]];
            i2 = skipWhitespaceBytes(data, i2 + 1, end2);
            byte b4 = this.decodeTable[data[i2]];
            i2++;
            if ((b1 | b2 | b3 | b4) < 0) {
                throw new IOException(StringCipherB2.decodeString(""));
            }
            out.write((byte) ((b1 << 2) | (b2 >> 4)));
            out.write((byte) ((b2 << 4) | (b3 >> 2)));
            out.write((byte) ((b3 << 6) | b4));
            outLen += 3;
            i2 = skipWhitespaceBytes(data, i2, end2);
        }
        // Bytes are cast to char for decodeBlock, which compares them with padByte and uses them
        // as table indexes.
        return outLen + decodeBlock(out, (char) data[end - 4], (char) data[end - 3], (char) data[end - 2], (char) data[end - 1]);
    }

    @Override // com.spire.pdf.packages.OutputEncoder
    public int writeEncodedBytes(byte[] data, int off, int length, OutputStream out) throws IOException {
        // modulus counts the leftover bytes; for length 5, modulus is 2 and dataLength is 3, so
        // one full group is encoded before the tail.
        int modulus = length % 3;
        int dataLength = length - modulus;
        int i = off;
        while (true) {
            int i2 = i;
            if (i2 < off + dataLength) {
                int i3 = i2 + 1;
                // Masking with 255 turns each signed byte into 0 to 255, so the unsigned shifts
                // below extract the intended bits.
                int b1 = data[i2] & 255;
                int i4 = i3 + 1;
                int b22 = data[i3] & 255;
                i2 = i4 + 1;
                int b3 = data[i4] & 255;
                // The 24 bits of three bytes are split into four 6-bit indexes, high bits first.
                out.write(this.encodeTable[(b1 >>> 2) & 63]);
                out.write(this.encodeTable[((b1 << 4) | (b22 >>> 4)) & 63]);
                out.write(this.encodeTable[((b22 << 2) | (b3 >>> 6)) & 63]);
                out.write(this.encodeTable[b3 & 63]);
                i = i2;
            } else {
                switch (modulus) {
                    case 1:
                        int b4 = data[off + dataLength] & 255;
                        out.write(this.encodeTable[(b4 >>> 2) & 63]);
                        // The low 2 bits of the single leftover byte become the top of a 6-bit
                        // index with zeros below, and two pad bytes complete the group.
                        out.write(this.encodeTable[(b4 << 4) & 63]);
                        out.write(this.padByte);
                        out.write(this.padByte);
                        break;
                    case 2:
                        int b5 = data[off + dataLength] & 255;
                        int b22 = data[off + dataLength + 1] & 255;
                        out.write(this.encodeTable[(b5 >>> 2) & 63]);
                        out.write(this.encodeTable[((b5 << 4) | (b22 >>> 4)) & 63]);
                        // The low 4 bits of the second leftover byte fill the third symbol, and
                        // one pad byte completes the group.
                        out.write(this.encodeTable[(b22 << 2) & 63]);
                        out.write(this.padByte);
                        break;
                    default:
                        break;
                }
                // Returns the number of bytes written; for length 5 that is 4 for the full group
                // plus 4 for the padded tail, giving 8.
                return (modulus == 0 ? 0 : 4) + (dataLength / 3) * 4;
            }
        }
    }
}
