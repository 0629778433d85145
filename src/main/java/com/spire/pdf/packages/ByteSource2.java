package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.UUID;

/**
 * A 128-bit globally unique identifier, held as 16 bytes in the order of its binary form (the
 * first three fields low byte first) and written as 32 hex digits in groups of 8-4-4-4-12.
 */
public class ByteSource2 {
    /** The identifier whose bytes are all zero. */
    public static final ByteSource2 ZERO = new ByteSource2();

    public static final ByteSource2 EMPTY_ID = ZERO;

    public static final ByteSource2 DEFAULT = ZERO;

    /** The identifier of a format that is not known. */
    public static final ByteSource2 UNKNOWN = ZERO;

    public static final ByteSource2 STANDARD = ZERO;

    /** What stands between the groups of digits of the dashed form. */
    public static final String DEFAULT_SEPARATOR = "-";

    private final byte[] bytes = new byte[16];

    public ByteSource2() {
    }

    public ByteSource2(byte[] value) {
        if (value.length != 16) {
            throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
        }
        System.arraycopy(value, 0, bytes, 0, 16);
    }

    /**
     * Reads the identifier from its text, with or without dashes, braces or parentheses; empty
     * text gives the zero identifier.
     */
    public ByteSource2(String text) {
        String digits = text.replace("-", "").replace("{", "").replace("}", "").replace("(", "")
                .replace(")", "").trim();
        if (digits.length() == 0) {
            return;
        }
        if (digits.length() != 32) {
            throw new AddressParseException("Guid should contain 32 digits with 4 dashes.");
        }
        byte[] big = ByteCodec4.encodeStringToBytes(digits);
        System.arraycopy(big, 0, bytes, 0, 16);
        reverse(bytes, 0, 4);
        reverse(bytes, 4, 2);
        reverse(bytes, 6, 2);
    }

    private static void reverse(byte[] data, int offset, int length) {
        for (int i = 0, j = length - 1; i < j; i++, j--) {
            byte b = data[offset + i];
            data[offset + i] = data[offset + j];
            data[offset + j] = b;
        }
    }

    /**
     * A new identifier made of random bits.
     */
    public static ByteSource2 newGuid() {
        UUID uuid = UUID.randomUUID();
        return new ByteSource2(uuid.toString());
    }

    public static ByteSource2 create() {
        return newGuid();
    }

    /** A new identifier made of random bits, as a certificate request takes its nonce from. */
    public static ByteSource2 getInstance() {
        return newGuid();
    }

    /** The identifier that options start from before any is set. */
    public static ByteSource2 getDefaultOptions() {
        return DEFAULT;
    }

    /** The identifier's sixteen bytes. */
    public byte[] encode() {
        return toByteArray();
    }

    public static boolean areEqual(ByteSource2 a, ByteSource2 b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSameId(ByteSource2 a, ByteSource2 b) {
        return areEqual(a, b);
    }

    public static boolean covers(ByteSource2 a, ByteSource2 b) {
        return areEqual(a, b);
    }

    public static boolean matches(ByteSource2 a, ByteSource2 b) {
        return areEqual(a, b);
    }

    public ByteSource2 Clone() {
        return new ByteSource2(bytes);
    }

    public void CloneTo(ByteSource2 target) {
        System.arraycopy(bytes, 0, target.bytes, 0, 16);
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    public byte[] toByteArray() {
        return toBytes();
    }

    /**
     * The identifier written as N (32 digits), D (with dashes, as toString gives), B (in braces)
     * or P (in parentheses); an empty format is D.
     */
    public String format(String format) {
        byte[] big = bytes.clone();
        reverse(big, 0, 4);
        reverse(big, 4, 2);
        reverse(big, 6, 2);
        String hex = new String(ByteCodec4.encodeToBytes(big));
        if (format != null && format.equalsIgnoreCase("N")) {
            return hex;
        }
        String dashed = hex.substring(0, 8) + DEFAULT_SEPARATOR + hex.substring(8, 12) + DEFAULT_SEPARATOR
                + hex.substring(12, 16) + DEFAULT_SEPARATOR + hex.substring(16, 20) + DEFAULT_SEPARATOR + hex.substring(20);
        if (format != null && format.equalsIgnoreCase("B")) {
            return "{" + dashed + "}";
        }
        if (format != null && format.equalsIgnoreCase("P")) {
            return "(" + dashed + ")";
        }
        return dashed;
    }

    public String toString(String format) {
        return format(format);
    }

    @Override
    public String toString() {
        return format("D");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ByteSource2 && Arrays.equals(bytes, ((ByteSource2) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
