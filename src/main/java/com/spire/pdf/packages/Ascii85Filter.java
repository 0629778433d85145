/*
 * Decodes ASCII base-85 text into bytes. Every decode entry point funnels into decodeInto, which
 * reads one character at a time. It adds five base-85 digits into a 32-bit sum in
 * intermediateValue and writes each finished sum as four big-endian bytes through decodedBuffer.
 * decodeStream, decodeString and decodeBytes copy their whole input into a byte array first, then
 * print and swallow any decoding exception, so the caller gets whatever bytes were written before
 * the failure. The running sum and the output buffer are instance fields, so decodes on one
 * instance share them.
 */
package com.spire.pdf.packages;

public class Ascii85Filter implements PdfFilter {
    private static final int ASCII_OFFSET = 33;

    /**
     * Only its length, 5, is read: it sets how many digits make a full group.
     */
    private byte[] encodedBuffer = new byte[5];

    /**
     * Holds one decoded group, filled by writeTupleBytes or zeroed for the all-zero shortcut,
     * before it is written to the output.
     */
    private byte[] decodedBuffer = new byte[4];

    /**
     * Running sum of the current group's digits times their place values; it is reset to 0 after
     * each full group and after the trailing partial group.
     */
    private long intermediateValue = 0;

    /**
     * Place values 85^4 down to 85^0, indexed by the digit's position in its group; for example
     * 52200625 = 85^4 weights the first digit.
     */
    private long[] powersOf85 = {52200625L, 614125L, 7225L, 85L, 1L};

    /**
     * Splits intermediateValue into big-endian bytes: index 0 takes bits 24-31, index 1 takes bits
     * 16-23 and so on. A count of 4 fills the buffer, and a smaller count keeps only the high
     * bytes. For 0xFFFFFFFF every byte is 0xFF.
     */
    private void writeTupleBytes(int count) {
        for (int index = 0; index < count; index++) {
            this.decodedBuffer[index] = (byte) (0xffl & (this.intermediateValue >> (24 - (index * 8))));
        }
    }

    /**
     * Writes all four bytes of a completed group into decodedBuffer.
     */
    private void flushTuple() {
        writeTupleBytes(this.decodedBuffer.length);
    }

    /**
     * Reads the entire source from position 0 into memory; the size is cast to int, so a source
     * larger than Integer.MAX_VALUE bytes cannot be held. On any decoding exception the stack
     * trace is printed and the partly filled stream is still returned.
     */
    @Override
    public InputSource decodeStream(InputSource inputSource) {
        ByteArrayStream memoryStream = new ByteArrayStream();
        byte[] data = new byte[(int) inputSource.getSize()];
        inputSource.setPosition(0L);
        inputSource.read(data, 0, (int) inputSource.getSize());
        try {
            decodeInto(data, memoryStream);
            return memoryStream;
        } catch (Exception e) {
            e.printStackTrace();
            return memoryStream;
        }
    }

    @Override
    public byte[] decodeText(String str) {
        return null;
    }

    /**
     * Turns the string into bytes with the CodePageEncoding.utf8Bom() encoding, decodes them and
     * copies the resulting stream out as an array. A decode failure yields the bytes produced so
     * far, and the stream is closed in every case.
     */
    @Override
    public byte[] decodeString(String str) {
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(str);
        ByteArrayStream memoryStream = new ByteArrayStream();
        byte[] result;
        try {
            try {
                decodeInto(bytes, memoryStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = new byte[(int) memoryStream.getSize()];
            memoryStream.setPosition(0L);
            memoryStream.read(result, 0, (int) memoryStream.getSize());
        } finally {
            if (memoryStream != null) {
                memoryStream.close();
            }
        }
        return result;
    }

    @Override
    public InputSource encodeStream(InputSource inputSource) {
        return null;
    }


    /**
     * Characters 0, tab, LF, FF, CR and space are skipped. '~' sets length to the current index,
     * so the loop ends there and later bytes are ignored. 'z' emits four zero bytes, but only
     * between groups. Any other character counts as a digit worth c minus '!'. Example: "s8W-!"
     * gives 82*52200625 + 23*614125 + 54*7225 + 12*85 + 0 = 4294967295, which is written as FF FF
     * FF FF.
     */
    public void decodeInto(byte[] data, InputSource output) throws Exception {
        int offset = 0;
        int length = data.length;
        int index = 0;
        int tupleCount = 0;
        while (index < length) {
            boolean isDigit = true;
            char c = DataConverter.unsignedByteToChar(data[index]);
            switch (c) {
                case 0:
                case 9:
                case 10:
                case 12:
                case 13:
                case ' ':
                    isDigit = false;
                    break;
                case '~':
                    length = index;
                    isDigit = false;
                    break;
                case 'z':
                    // A 'z' in the middle of a group cannot stand for four zero bytes, so decoding
                    // stops with an exception.
                    if (tupleCount != 0) {
                        throw new FilterException(Messages2.decode(""));
                    }
                    this.decodedBuffer[0] = 0;
                    this.decodedBuffer[1] = 0;
                    this.decodedBuffer[2] = 0;
                    this.decodedBuffer[3] = 0;
                    output.write(this.decodedBuffer, 0, this.decodedBuffer.length);
                    isDigit = false;
                    break;
            }
            if (isDigit) {
                // Both the sum and the place value are masked to their low 32 bits before the
                // weighted digit is added.
                long current = this.intermediateValue & 4294967295L;
                long power = this.powersOf85[tupleCount] & 4294967295L;
                tupleCount++;
                this.intermediateValue = current + (((c - '!') & 4294967295L) * power);
                // After the fifth digit the group is complete: its four bytes are written, and the
                // counter and the sum start over.
                if (tupleCount == this.encodedBuffer.length) {
                    flushTuple();
                    output.write(this.decodedBuffer, 0, this.decodedBuffer.length);
                    tupleCount = 0;
                    this.intermediateValue = 0;
                }
            }
            index++;
        }
        if (tupleCount != 0) {
            // a partial group is completed with the next power before its bytes are written
            this.intermediateValue = (this.intermediateValue & 4294967295L) + (this.powersOf85[tupleCount - 1] & 4294967295L);
            // A group of n trailing digits yields n-1 bytes. For example, three digits add 7225 to
            // the sum and write its two high bytes, while a single trailing digit writes none.
            writeTupleBytes(tupleCount - 1);
            int byteCount = tupleCount - 1;
            while (offset < byteCount) {
                int next = offset + 1;
                output.writeByte(this.decodedBuffer[offset]);
                offset = next;
            }
            this.intermediateValue = 0;
        }
    }

    @Override
    public FilterType getFilterType() {
        return FilterType.ASCII85;
    }

    @Override
    public String getFilterName() {
        return null;
    }

    @Override
    public byte[] encodeBytes(byte[] data) {
        return null;
    }

    /**
     * Decodes a byte array directly, skipping the string conversion of decodeString, with the same
     * print, swallow and return-partial handling.
     */
    @Override
    public byte[] decodeBytes(byte[] data) {
        ByteArrayStream memoryStream = new ByteArrayStream();
        byte[] result;
        try {
            try {
                decodeInto(data, memoryStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = new byte[(int) memoryStream.getSize()];
            memoryStream.setPosition(0L);
            memoryStream.read(result, 0, (int) memoryStream.getSize());
        } finally {
            if (memoryStream != null) {
                memoryStream.close();
            }
        }
        return result;
    }
}
