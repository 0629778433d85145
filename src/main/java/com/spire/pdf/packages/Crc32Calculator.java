package com.spire.pdf.packages;

public class Crc32Calculator {
    private static final int BUFFER_SIZE = 8192;
    private static final long[] CRC_TABLE = new long[256];
    private long byteCount;

    private long crc = 0xFFFFFFFFL;

    static {
        // Builds the lookup table for the reflected polynomial 0xEDB88320.
        for (long n = 0L; NumericConverter.toLong(n, 10) < 256L; n++) {
            long c = n;
            for (long k = 8L; NumericConverter.toLong(k, 10) > 0L; k--) {
                c = NumericConverter.toLong(Long.valueOf(NumericConverter.toLong(Long.valueOf(c), 10) & 1L), 10) == 1L
                        ? NumericConverter.toLong(Long.valueOf(NumericConverter.toLong(Long.valueOf(NumericConverter.toLong(Long.valueOf(c), 10) >> 1), 10)
                        ^ NumericConverter.toLong(Long.valueOf(3988292384L), 10)), 10)
                        : NumericConverter.toLong(Long.valueOf(NumericConverter.toLong(Long.valueOf(c), 10) >> 1), 10);
            }
            CRC_TABLE[(int) n] = c;
        }
    }

    /**
     * Creates CRC32 instance.
     */
    public Crc32Calculator() {
    }

    /**
     * Updates the checksum with the bytes taken from the array.
     *
     * @param buffer byte array of data.
     * @param offset start offset of data.
     * @param length the number of bytes to use, starting at offset.
     */
    public void updateBytes(byte[] buffer, int offset, int length) {

        if (buffer == null) {
            throw new ArgumentException(MessageStringsB.decodeString(""));
        }

        for (int i = 0; i < length; i++) {

            crc = (crc >> 8) ^ CRC_TABLE[(int) ((crc & 0xff) ^ (buffer[offset + i] & 0xff))];
        }

        byteCount += length;
    }

    /**
     * Creates CRC32 value for the chunk of data specified.
     *
     * @param srcData chunk of data to calculate CRC32
     *
     * @return CRC32 value.
     */
    public int calculate(InputSource srcData) {
        return calculateWithTee(srcData, null);
    }

    /**
     * Creates CRC32 value for the chunk of data specified.
     *
     * Copies the chunk of data to another stream during CRC calculation.
     *
     * @param srcData chunk of data to calculate CRC32
     * @param srcData2 stream to write to
     *
     * @return CRC32 value.
     */
    public int calculateWithTee(final InputSource srcData, final InputSource srcData2) {
        if (srcData == null) {
            throw new ArgumentException(EntryListBuilder.unmaskString(""));
        }
        byte[] buf = new byte[BUFFER_SIZE];
        byteCount = 0;
        int read = srcData.read(buf, 0, BUFFER_SIZE);
        if (srcData2 != null) {
            srcData2.write(buf, 0, read);
        }
        byteCount += read;
        while (read > 0) {
            this.updateBytes(buf, 0, read);
            read = srcData.read(buf, 0, BUFFER_SIZE);
            if (srcData2 != null) {
                srcData2.write(buf, 0, read);
            }
            byteCount += read;
        }
        return NumericConverter.toInt(~NumericConverter.toLong(crc, 10), 10);
    }

    /**
     * Updates CRC32 value with the byte.
     *
     * @param crc32 CRC32 value of previous pass.
     * @param ch the byte data.
     *
     * @return the result of the CRC32 calculating.
     */
    public int updateByte(long crc32, byte ch) {
        return NumericConverter.toInt(NumericConverter.toLong(CRC_TABLE[(int) NumericConverter.toLong(NumericConverter.toLong(NumericConverter.toLong(crc32, 10) ^ NumericConverter.toLong(ch, 6), 10) & 0xffL, 10)], 10)
                ^ NumericConverter.toLong(NumericConverter.toLong(crc32, 10) >> 8, 10), 10);
    }

    /**
     * Gets length of data sent through.
     *
     * @return number of bytes of source data.
     */
    public long getByteCount() {
        return byteCount;
    }

    /**
     * Updates CRC32 value with the byte.
     *
     * @param crc32 CRC32 value of previous pass.
     * @param ch the byte data.
     *
     * @return the result of the CRC32 calculating.
     */
    public int updateWithInt(int crc32, byte ch) {
        return this.updateByte(NumericConverter.toLong(crc32, 9), ch);
    }

    /**
     * Gets current CRC32 value.
     *
     * @return current CRC32 value.
     */
    public int getValue() {
        return NumericConverter.toInt(~NumericConverter.toLong(crc, 10), 10);
    }
}
