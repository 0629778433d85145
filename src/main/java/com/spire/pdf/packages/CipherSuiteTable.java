/*
 * Defines a fixed table of Rijndael test configurations and hands it to the CipherChain base
 * class, together with a default 128-bit cipher and key. Each row pairs an id with a cipher of a
 * given block size, a KeyParameter made by encoding a decoded string to bytes, and two more
 * decoded strings. IteratedCipherSpec rows also carry a repeat count of 10000. The table is a
 * public static array built once when the class loads, so all instances and outside code share
 * that one array, and main builds one instance and passes it to runTest.
 */
package com.spire.pdf.packages;

/**
 * Adds no state of its own: the table lives in the static configurations field, and all
 * per-instance setup happens in the base constructor. Ids rise from 0 to 21 in array order, except
 * that six consecutive rows, covering block sizes 160 and 192, all carry id 8, so an id does not
 * pick out a single row.
 */
public class CipherSuiteTable extends CipherChain {

    // Single entries and 10000-fold iterated entries, grouped by size
    public static CipherConfig[] configurations = new CipherConfig[] {
            new CipherEntry(0, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(1, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new IteratedCipherSpec(2, 10000, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new IteratedCipherSpec(3, 10000, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(4, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new IteratedCipherSpec(5, 10000, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(6, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes("0000000000000000000000000000000000000000000000000000000000000000")), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new IteratedCipherSpec(7, 10000, new CipherRijndael(128), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new CipherRijndael(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new CipherRijndael(160), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new CipherRijndael(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new CipherRijndael(160), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(8, new CipherRijndael(160), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(8, new CipherRijndael(192), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(9, new CipherRijndael(192), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(10, new CipherRijndael(192), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(11, new CipherRijndael(192), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(12, new CipherRijndael(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(13, new CipherRijndael(224), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(14, new CipherRijndael(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(15, new CipherRijndael(224), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(16, new CipherRijndael(224), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(17, new CipherRijndael(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(18, new CipherRijndael(256), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(19, new CipherRijndael(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
            new CipherEntry(20, new CipherRijndael(256), new KeyParameter(ByteCodec4.encodeStringToBytes(ShortTensorKey.decodeString(""))), GeometryHolder.decodeString(""), ShortTensorKey.decodeString("")),
            new CipherEntry(21, new CipherRijndael(256), new KeyParameter(ByteCodec4.encodeStringToBytes(GeometryHolder.decodeString(""))), ShortTensorKey.decodeString(""), GeometryHolder.decodeString("")),
    };

    /**
     * Passes the shared static array itself, not a copy, so the base class gets the same array
     * object that the public field exposes. Each instance gets its own fresh CipherRijndael(128)
     * as the default cipher.
     */
    public CipherSuiteTable() {
        // all-zero 16-byte key as the default
        super(configurations, new CipherRijndael(128), new KeyParameter(new byte[16]));
    }

    public static void main(String[] args) {
        // Builds one table with the default cipher and key; the command-line arguments are
        // ignored.
        CipherSuiteTable table = new CipherSuiteTable();
        // runTest is not declared here, so it comes from the class hierarchy, and it receives the
        // fully built table.
        runTest(table);
    }

    /**
     * Returns the same constant for every instance, so callers cannot tell instances of this class
     * apart by their label.
     */
    @Override
    public String getLabel() {
        return "";
    }
}
