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

    /**
     * The time a DER UTCTime (tag 23) or GeneralizedTime (tag 24) node holds, in UTC. A UTCTime
     * year below 50 is taken as 20xx, any other as 19xx; a time with an offset is moved to UTC.
     */
    public static com.spire.ms.System.DateTime readTime(DerNode2 node) {
        String text = new String(node.getValue(), java.nio.charset.StandardCharsets.US_ASCII).trim();
        int pos;
        int year;
        if (node.getTag() == 23) {
            int yy = Integer.parseInt(text.substring(0, 2));
            year = yy < 50 ? 2000 + yy : 1900 + yy;
            pos = 2;
        } else {
            year = Integer.parseInt(text.substring(0, 4));
            pos = 4;
        }
        int month = Integer.parseInt(text.substring(pos, pos + 2));
        int day = Integer.parseInt(text.substring(pos + 2, pos + 4));
        int hour = Integer.parseInt(text.substring(pos + 4, pos + 6));
        pos += 6;
        int minute = 0;
        int second = 0;
        int millis = 0;
        if (pos + 2 <= text.length() && Character.isDigit(text.charAt(pos))) {
            minute = Integer.parseInt(text.substring(pos, pos + 2));
            pos += 2;
        }
        if (pos + 2 <= text.length() && Character.isDigit(text.charAt(pos))) {
            second = Integer.parseInt(text.substring(pos, pos + 2));
            pos += 2;
        }
        if (pos < text.length() && (text.charAt(pos) == '.' || text.charAt(pos) == ',')) {
            int start = ++pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            String fraction = (text.substring(start, pos) + "000").substring(0, 3);
            millis = Integer.parseInt(fraction);
        }
        java.time.LocalDateTime time = java.time.LocalDateTime.of(year, month, day, hour, minute, second,
                millis * 1000000);
        if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
            int sign = text.charAt(pos) == '+' ? 1 : -1;
            int offHours = Integer.parseInt(text.substring(pos + 1, pos + 3));
            int offMinutes = pos + 5 <= text.length() ? Integer.parseInt(text.substring(pos + 3, pos + 5)) : 0;
            time = time.minusMinutes(sign * (offHours * 60L + offMinutes));
        }
        com.spire.ms.System.DateTime result = new com.spire.ms.System.DateTime(time.getYear(), time.getMonthValue(),
                time.getDayOfMonth(), time.getHour(), time.getMinute(), time.getSecond(), 1L);
        return millis == 0 ? result : result.addMilliseconds(millis);
    }

    public static String decodeString(String value) {
        return value;
    }
}
