/*
 * Turns dotted object identifier text into encoded bytes and maps keyword names to strings.
 * encodeOid parses each dot-separated arc, packs the first two into one byte and passes every
 * later arc to writeBase128, which asks bitLength how many 7-bit groups the arc needs. lookupName
 * stands apart: it switches on the position KEYWORD_TABLE reports for a name. The encoding methods
 * keep no state of their own between calls.
 */
package com.spire.pdf.packages;

public class OidEncoder {
    /**
     * Cases 0 through 36 alternate between ImageStringDecoder and OidNameStrings, except that
     * cases 2 and 35 return a literal without decoding; any index outside 0 to 36 takes the
     * default branch.
     */
    public static String lookupName(String name) {
        switch (KEYWORD_TABLE.indexOf(name)) {
            case 0:
                return ImageStringDecoder.decode("");
            case 1:
                return OidNameStrings.decode("");
            case 2:
                return "";
            case 3:
                return ImageStringDecoder.decode("");
            case 4:
                return OidNameStrings.decode("");
            case 5:
                return ImageStringDecoder.decode("");
            case 6:
                return OidNameStrings.decode("");
            case 7:
                return ImageStringDecoder.decode("");
            case 8:
                return OidNameStrings.decode("");
            case 9:
                return ImageStringDecoder.decode("");
            case 10:
                return OidNameStrings.decode("");
            case 11:
                return ImageStringDecoder.decode("");
            case 12:
                return OidNameStrings.decode("");
            case 13:
                return ImageStringDecoder.decode("");
            case 14:
                return OidNameStrings.decode("");
            case 15:
                return ImageStringDecoder.decode("");
            case 16:
                return OidNameStrings.decode("");
            case 17:
                return ImageStringDecoder.decode("");
            case 18:
                return OidNameStrings.decode("");
            case 19:
                return ImageStringDecoder.decode("");
            case 20:
                return OidNameStrings.decode("");
            case 21:
                return ImageStringDecoder.decode("");
            case 22:
                return OidNameStrings.decode("");
            case 23:
                return ImageStringDecoder.decode("");
            case 24:
                return OidNameStrings.decode("");
            case 25:
                return ImageStringDecoder.decode("");
            case 26:
                return OidNameStrings.decode("");
            case 27:
                return ImageStringDecoder.decode("");
            case 28:
                return OidNameStrings.decode("");
            case 29:
                return ImageStringDecoder.decode("");
            case 30:
                return OidNameStrings.decode("");
            case 31:
                return ImageStringDecoder.decode("");
            case 32:
                return OidNameStrings.decode("");
            case 33:
                return ImageStringDecoder.decode("");
            case 34:
                return OidNameStrings.decode("");
            case 35:
                return "";
            case 36:
                return ImageStringDecoder.decode("");
            default:
                return OidNameStrings.decode("");
        }
    }

    /**
     * Its indexOf result selects the case in lookupName, so entry order decides which string each
     * name maps to.
     */
    private static final KeywordTable KEYWORD_TABLE = new KeywordTable("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    public static final String VALUE_A = "";
    public static final String VALUE_B = "";
    public static final String VALUE_C = "";
    public static final String VALUE_D = "";
    public static final String VALUE_E = "";
    public static final String VALUE_F = "";
    public static final String VALUE_G = "";
    public static final String VALUE_H = "";
    public static final String VALUE_I = "";
    public static final String VALUE_J = "";
    public static final String VALUE_K = "";
    public static final String VALUE_L = "";
    public static final String VALUE_M = "";
    public static final String VALUE_N = "";
    public static final String VALUE_O = "";
    public static final String VALUE_P = "";
    public static final String VALUE_Q = "";
    public static final String VALUE_R = "";
    public static final String VALUE_S = "";
    public static final String VALUE_T = "";
    public static final String VALUE_U = "";
    public static final String VALUE_V = "";
    public static final String VALUE_W = "";
    public static final String VALUE_X = "";
    public static final String VALUE_Y = "";
    public static final String VALUE_Z = "";
    public static final String VALUE_AA = "";
    public static final String fontMatrix = "";
    public static final String VALUE_AB = "";
    public static final String operandStack = "";
    public static final String nestingDepth = "";
    public static final String operandCount = "";
    public static final String VALUE_AC = "";
    public static final String VALUE_AD = "";
    public static final String VALUE_AE = "";
    public static final String VALUE_AF = "";
    public static final String VALUE_AG = "";
    public static final String VALUE_AH = "";

    // Writes the value as base-128 groups, high-order first, with the continuation bit on all but the last.
    public static void writeBase128(ByteArrayStream out, long value) throws Exception {
        int bits = OidEncoder.bitLength(value);
        // Counts the continuation bytes, which works out to (bits - 1) / 7: for 300 (9 bits) that
        // is 1, and for 0 bits is 0 and Java's truncating division of -1 by 7 gives 0, so zero
        // still writes one byte.
        int remaining = ((((bits - 1) / 7) * 7) / 7);
        while (remaining > 0) {
            // Takes the highest remaining group first; remaining drops only after the shift, so
            // the last pass shifts by 7.
            long shifted = value >> ((remaining * 7));
            remaining = remaining - 1;
            out.writeByte((byte) (((shifted & 127) | 128)));
        }
        // Final group, without the continuation bit: 300 yields 0x82 then 0x2C, and 127 yields the
        // single byte 0x7F.
        out.writeByte((byte) ((value & 127)));
    }

    // Binary search for the number of significant bits, capped at 32.
    public static int bitLength(long value) {
        // Narrows low and high until they are adjacent, moving low up when value >> middle is
        // nonzero and high down otherwise. For 300, high drops 32, 16, 12, 10, 9 while low moves
        // to 8, giving 9. Zero skips the search and returns 0; a negative value never shifts to
        // zero, so it returns 32.
        int result = 0;
        if (value != 0) {
            int low = 0;
            int high = 32;
            while (((high - low) > 1)) {
                int middle = (low + high) / 2;
                long shifted = value >> middle;
                if (shifted != 0) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            result = high;
        }
        return result;
    }

    /**
     * Needs at least two arcs, since arcs[1] is read unconditionally, so fewer parts throw
     * ArrayIndexOutOfBoundsException. For "1.2.840" the output is 0x2A (1 * 40 + 2), then 0x86
     * 0x48 for 840.
     */
    public static byte[] encodeOid(String oid) throws Exception {
        ByteArrayStream buffer = new ByteArrayStream();
        String[] parts = StringUtils2.splitOnChar(oid, '.');
        int partIndex = 0;
        long[] arcs = new long[parts.length];
        int arcIndex = 0;
        while (arcIndex < parts.length) {
            // partIndex and arcIndex advance together, so each parsed arc lands at the same index
            // as its text.
            arcs[arcIndex++] = LongParser.parse(parts[partIndex++]);
        }
        // the first two arcs share one byte
        buffer.writeByte((byte) (((arcs[0] * 40L) + arcs[1])));
        int position = 2;
        int current = 2;
        while (position < arcs.length) {
            // position and current always hold the same value, so arcs are written in order from
            // index 2.
            int next = current + 1;
            writeBase128(buffer, arcs[current]);
            position++;
            current = next;
        }
        return buffer.toByteArray();
    }
}
