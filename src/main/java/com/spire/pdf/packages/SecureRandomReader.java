/*
 * Reads typed values from an InputSource. When useSecureSource is set, each overridden read takes
 * a fixed number of bytes with readBytes, reverses them and converts them with ByteConverter2, so
 * the stream's byte order is the opposite of what the converter reads; when it is clear, the base
 * reader's method is used. The flag is fixed at construction and defaults to false.
 */
package com.spire.pdf.packages;

public class SecureRandomReader extends InputReader {
    /**
     * Set only by constructors; nothing changes it later.
     */
    private boolean useSecureSource = false;

    public SecureRandomReader(InputSource source) {
        super(source);
    }

    public SecureRandomReader(InputSource source, CodePageEncoding encoding) {
        super(source, encoding);
    }

    public SecureRandomReader(InputSource source, CodePageEncoding encoding, boolean useSecureSource) {
        super(source, encoding);
        this.useSecureSource = useSecureSource;
    }

    public SecureRandomReader(InputSource source, boolean useSecureSource) {
        // The flag also picks the encoding: UTF-16BE when set, ASCII otherwise, while the
        // constructor taking only an encoding leaves the flag false.
        super(source, useSecureSource ? CodePageEncoding.utf16BE() : CodePageEncoding.asciiEncoding());
        this.useSecureSource = useSecureSource;
    }

    @Override
    public DecimalValue nextKeyBlock() {
        DecimalValue result = super.nextKeyBlock();
        if (useSecureSource) {
            byte[] randomBytes = readBytes(16);
            // byte order is reversed before the value is decoded
            ArrayUtils4.reverseBytes(randomBytes);
            // Example: bytes b0..b15 as read become b15..b0, so the first int comes from b15..b12
            // and the last from b3..b0.
            int[] values = {
                    ByteConverter2.bytesToInt(randomBytes, 0),
                    ByteConverter2.bytesToInt(randomBytes, 4),
                    ByteConverter2.bytesToInt(randomBytes, 8),
                    ByteConverter2.bytesToInt(randomBytes, 12)
            };
            result = new DecimalValue(values);
        }
        return result;
    }

    @Override
    public int nextUnsignedShort() {
        if (useSecureSource) {
            // Widths match the type: 2 bytes for shorts, 4 for ints and floats, 8 for longs and
            // doubles.
            byte[] randomBytes = readBytes(2);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToUnsignedShort(randomBytes, 0);
        }
        return super.nextUnsignedShort();
    }

    @Override
    public long nextUnsignedInt() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(4);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToUnsignedInt(randomBytes, 0);
        }
        return super.nextUnsignedInt();
    }

    @Override
    public double nextDouble() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(8);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToDoubleAt(randomBytes, 0);
        }
        return super.nextDouble();
    }

    @Override
    public long nextLong() {
        if (useSecureSource) {
            // nextLong and nextLongValue read and convert the same 8 bytes in the same way when
            // the flag is set.
            byte[] randomBytes = readBytes(8);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToLong(randomBytes, 0);
        }
        return super.nextLong();
    }

    @Override
    public int nextInt() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(4);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToInt(randomBytes, 0);
        }
        return super.nextInt();
    }

    @Override
    public float nextFloat() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(4);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToFloat(randomBytes, 0);
        }
        return super.nextFloat();
    }

    @Override
    public long nextLongValue() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(8);
            ArrayUtils4.reverseBytes(randomBytes);
            return ByteConverter2.bytesToLong(randomBytes, 0);
        }
        return super.nextLongValue();
    }

    @Override
    public short nextShort() {
        if (useSecureSource) {
            byte[] randomBytes = readBytes(2);
            ArrayUtils4.reverseBytes(randomBytes);
            // Two bytes are converted with bytesToIntAt and narrowed to short, keeping the low 16
            // bits of the result.
            return (short) ByteConverter2.bytesToIntAt(randomBytes, 0);
        }
        return super.nextShort();
    }
}
