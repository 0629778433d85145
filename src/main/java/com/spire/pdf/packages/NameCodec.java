package com.spire.pdf.packages;

/**
 * Domain names as DNS messages carry them: a run of length-prefixed labels ended by a zero byte,
 * where a length byte with its two top bits set points (with the next byte) at the rest of the
 * name earlier in the message. Also holds hidden strings, handed back as they are.
 */
public class NameCodec {
    private static final int MAX_LABEL = 63;

    private static final int MAX_NAME = 255;

    public static String decodeString(String value) {
        return value;
    }

    /**
     * Whether the name can be written as labels: none empty (a single trailing dot aside), none
     * longer than 63 characters, and the whole no longer than 255.
     */
    public static boolean isValidName(String name) {
        if (name == null) {
            return false;
        }
        if (name.length() == 0) {
            return true;
        }
        if (name.length() > MAX_NAME) {
            return false;
        }
        int labelLength = 0;
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) == '.') {
                if (labelLength == 0) {
                    return false;
                }
                labelLength = 0;
            } else if (++labelLength > MAX_LABEL) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the name at position[0], following compression pointers, and leaves position[0]
     * just past the name's bytes where it started.
     */
    public static String readName(Byte[] buffer, int[] position) {
        StringBuilder name = new StringBuilder();
        int offset = position[0];
        boolean jumped = false;
        int jumps = 0;
        while (true) {
            int length = buffer[offset++] & 0xFF;
            if (length == 0) {
                break;
            }
            if ((length & 0xC0) == 0xC0) {
                int target = ((length & 0x3F) << 8) | (buffer[offset++] & 0xFF);
                if (!jumped) {
                    position[0] = offset;
                    jumped = true;
                }
                if (++jumps > buffer.length) {
                    throw new IllegalArgumentException(decodeString(""));
                }
                offset = target;
                continue;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            for (int i = 0; i < length; i++) {
                name.append((char) (buffer[offset++] & 0xFF));
            }
        }
        if (!jumped) {
            position[0] = offset;
        }
        return name.toString();
    }
}
