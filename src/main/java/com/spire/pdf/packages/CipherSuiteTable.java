package com.spire.pdf.packages;

public class CipherSuiteTable extends CipherChain {

    // Single entries and 10000-fold iterated entries, grouped by size
    public static CipherConfig[] configurations = new CipherConfig[] {
            new CipherEntry(0, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(1, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new IteratedCipherSpec(2, 10000, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new IteratedCipherSpec(3, 10000, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(4, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new IteratedCipherSpec(5, 10000, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(6, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes("0000000000000000000000000000000000000000000000000000000000000000")), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new IteratedCipherSpec(7, 10000, new KeySize(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new KeySize(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new KeySize(160), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new KeySize(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new KeySize(160), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new KeySize(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new KeySize(192), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(9, new KeySize(192), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(10, new KeySize(192), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(11, new KeySize(192), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(12, new KeySize(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(13, new KeySize(224), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(14, new KeySize(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(15, new KeySize(224), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(16, new KeySize(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(17, new KeySize(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(18, new KeySize(256), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(19, new KeySize(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(20, new KeySize(256), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(21, new KeySize(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
    };

    public CipherSuiteTable() {
        // all-zero 16-byte key as the default
        super(configurations, new KeySize(128), new KeyParameter(new byte[16]));
    }

    public static void main(String[] args) {
        CipherSuiteTable table = new CipherSuiteTable();
        runTest(table);
    }

    @Override
    public String getLabel() {
        return "";
    }
}
