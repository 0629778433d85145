package com.spire.pdf.packages;

/**
 * Reads and writes 1-byte values (bytes, signed bytes and undefined data): one value as a
 * Byte, more as a byte array.
 */
public class TaggedCodec extends FixedWidthCodec {

    public TaggedCodec(int kind, String name) {
        super(kind, 1, name);
    }

    @Override
    public Object readValue(CodecState state) {
        byte[] bytes = extractBytes(state);
        if (state.elementSize == 1) {
            return Byte.valueOf(bytes[0]);
        }
        return bytes;
    }

    @Override
    public byte[] writeValue(Object value, int flags) throws PackageException {
        if (value instanceof Byte) {
            return new byte[] {((Byte) value).byteValue()};
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        throw new PackageException("Invalid data: " + value + " (" + DebugLog.describe(value) + ")");
    }
}
