/*
 * Converts between the raw bytes of 2-byte fields and Java values. readValue takes the field's
 * bytes from the CodecState and decodes them in pairs using the state's byte order, while
 * writeValue packs a Number, int[] or Number[] into two bytes per value.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads and writes 2-byte integer values (TIFF SHORT, type 3, unsigned, and SSHORT, type 8,
 * signed): one value as an Integer, more as an int array.
 */
public class TwoByteIntegerCodec extends FixedWidthCodec {

    private static final int SIGNED_KIND = 8;

    public TwoByteIntegerCodec(int kind, String name) {
        super(kind, 2, name);
    }

    private static ByteBuffer wrap(byte[] bytes, int byteOrder) {
        // A byteOrder of 77 selects big-endian; any other value selects little-endian.
        return ByteBuffer.wrap(bytes).order(byteOrder == 77 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public Object readValue(CodecState state) {
        byte[] bytes = extractBytes(state);
        ByteBuffer buffer = wrap(bytes, state.byteOrder);
        // Integer division drops an odd trailing byte, so 5 bytes give 2 values.
        int[] values = new int[bytes.length / 2];
        for (int i = 0; i < values.length; i++) {
            short value = buffer.getShort();
            values[i] = this.size == SIGNED_KIND ? value : value & 0xFFFF;
        }
        // A single decoded value is returned as an array unless count is also 1.
        if (state.count == 1 && values.length == 1) {
            return Integer.valueOf(values[0]);
        }
        return values;
    }

    @Override
    public byte[] writeValue(Object value, int byteOrder) throws PackageException {
        int[] values;
        if (value instanceof Number) {
            values = new int[] {((Number) value).intValue()};
        } else if (value instanceof int[]) {
            values = (int[]) value;
        } else if (value instanceof Number[]) {
            Number[] numbers = (Number[]) value;
            values = new int[numbers.length];
            for (int i = 0; i < numbers.length; i++) {
                values[i] = numbers[i].intValue();
            }
        } else {
            // Values of any other type land here.
            throw new PackageException("Invalid data: " + value + " (" + DebugLog.describe(value) + ")");
        }
        byte[] bytes = new byte[values.length * 2];
        ByteBuffer buffer = wrap(bytes, byteOrder);
        for (int v : values) {
            // The cast keeps only the low 16 bits, so 65537 is written as 1.
            buffer.putShort((short) v);
        }
        return bytes;
    }
}
