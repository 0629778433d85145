package com.spire.pdf.packages;

/**
 * Reads and writes the DER object identifiers and integers of DER nodes. It also holds hidden
 * strings of the library; they stay hidden, so each one is handed back as it is.
 */
public class DumpLabels {

    private static final byte OID_TAG = 6;
    private static final byte INTEGER_TAG = 2;

    /** The dotted form of the object identifier the node holds. */
    public static String decodeOid(DerNode2 node) {
        return Extension.oidToString(node.getValue());
    }

    public static String readOid(DerNode2 node) {
        return decodeOid(node);
    }

    /** A DER object identifier node for the dotted form. */
    public static DerNode2 encodeOid(String oid) {
        String[] parts = oid.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("an object identifier has at least two parts: " + oid);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        writeBase128(out, Long.parseLong(parts[0]) * 40 + Long.parseLong(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            writeBase128(out, Long.parseLong(parts[i]));
        }
        return new DerNode2(OID_TAG, out.toByteArray());
    }

    public static DerNode2 writeOid(String oid) {
        return encodeOid(oid);
    }

    private static void writeBase128(java.io.ByteArrayOutputStream out, long value) {
        int groups = 1;
        for (long v = value >>> 7; v != 0; v >>>= 7) {
            groups++;
        }
        for (int i = groups - 1; i >= 0; i--) {
            int b = (int) (value >>> (7 * i)) & 0x7F;
            out.write(i == 0 ? b : b | 0x80);
        }
    }

    /** The value of the DER integer node (big-endian two's complement). */
    public static int decodeInt(DerNode2 node) {
        byte[] value = node.getValue();
        int result = 0;
        for (int i = 0; i < value.length; i++) {
            result = i == 0 ? value[0] : (result << 8) | (value[i] & 0xFF);
        }
        return result;
    }

    /** A DER integer node in the fewest bytes. */
    public static DerNode2 encodeInt(int value) {
        return new DerNode2(INTEGER_TAG, java.math.BigInteger.valueOf(value).toByteArray());
    }

    public static String decodeString(String value) {
        return value;
    }
}
