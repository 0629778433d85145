/*
 * Static helpers convert between strings or char arrays and byte arrays, either as single bytes
 * that keep the low eight bits of each char or as UTF-8. For UTF-8, toUtf8Bytes and encodeUtf8
 * route through writeUtf8, which streams bytes to any OutputStream, and decodeUtf8 counts the
 * UTF-16 units it needs before filling an exactly sized array. The rest split a string on one
 * delimiter or change ASCII letter case, and no state is shared between calls.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public final class BytesCodec {

    /**
     * Stores the low eight bits of each char into dst from offset and returns src.length; dst
     * needs that many free slots from offset or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int copyLatin1(String src, byte[] dst, int offset) {
        int len = src.length();
        int i = 0;
        while (i != len) {
            char ch = src.charAt(i);
            int pos = i + 1;
            dst[offset + i] = (byte) ch;
            i = pos;
        }
        return len;
    }

    /**
     * Empty tokens are kept: "a,,b" gives "a", "", "b", "a," gives "a" and "", and an empty input
     * gives one empty string, so the result is never empty.
     */
    public static String[] splitString(String input, char delim) {
        String remaining = input;
        Vector tokens = new Vector();
        boolean continuing = true;
        while (continuing) {
            int idx = remaining.indexOf(delim);
            if (idx >= 0) {
                tokens.addElement(remaining.substring(0, idx));
                remaining = remaining.substring(idx + 1);
            } else {
                tokens.addElement(remaining);
                continuing = false;
            }
        }
        String[] result = new String[tokens.size()];
        int i = 0;
        while (i != result.length) {
            String tok = (String) tokens.elementAt(i);
            int pos = i + 1;
            result[i] = tok;
            i = pos;
        }
        return result;
    }

    public static char[] toLatin1Chars(byte[] src) {
        char[] buf = new char[src.length];
        int i = 0;
        int pos = 0;
        while (i != buf.length) {
            // Masking with 0xFF reads the byte as unsigned, so byte -23 becomes char 233.
            char c = (char)(src[pos] & 0xFF);
            i++;
            buf[pos] = c;
            pos = i;
        }
        return buf;
    }

    public static String decodeUtf8(byte[] utf8Bytes) {
        int resultCount = 0;
        int bytePos = 0;
        int next = 0;
        int pos = 0;
        // first pass: count the UTF-16 code units needed
        while (next < utf8Bytes.length) {
            ++resultCount;
            if ((utf8Bytes[pos] & 240) == 240) {
                next = pos + 4;
                ++resultCount;
                pos = next;
            } else if ((utf8Bytes[pos] & 224) == 224) {
                next = pos + 3;
                pos = next;
            } else if ((utf8Bytes[pos] & 192) == 192) {
                next = pos + 2;
                pos = next;
            } else {
                next = pos + 1;
                pos = next;
            }
        }
        char[] chars = new char[resultCount];
        resultCount = 0;
        // A multi-byte lead byte too close to the end reads past the array and throws
        // ArrayIndexOutOfBoundsException.
        while (bytePos < utf8Bytes.length) {
            char codeUnit;
            int codePoint;
            if (((utf8Bytes[bytePos] & 240) == 240)) {
                // Example: F0 9F 98 80 gives 0x1F600, minus 65536 is 0xF600, so the high surrogate
                // is 0xD800 | 0x3D = 0xD83D and the low one 0xDC00 | 0x200 = 0xDE00, which the
                // shared store below writes.
                codePoint = (
                    (utf8Bytes[bytePos] & 3) << 18
                        | (utf8Bytes[bytePos + 1] & 63) << 12
                        | (utf8Bytes[bytePos + 2] & 63) << 6
                        | (utf8Bytes[bytePos + 3] & 63)) - 65536;
                bytePos += 4;
                codeUnit = (char) (55296 | (codePoint >> 10));
                chars[resultCount++] = codeUnit;
                codeUnit = (char) (56320 | (codePoint & 1023));
            } else if ((utf8Bytes[bytePos] & 224) == 224) {
                // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                codePoint = (utf8Bytes[bytePos] & 15) << 12;
                codePoint = codePoint | (utf8Bytes[bytePos + 1] & 63) << 6;
                codePoint = codePoint | (utf8Bytes[bytePos + 2] & 63);
                bytePos += 3;
                codeUnit = (char) codePoint;
            } else if ((utf8Bytes[bytePos] & 208) == 208) {
                codePoint = (utf8Bytes[bytePos] & 31) << 6;
                codePoint = codePoint | (utf8Bytes[bytePos + 1] & 63);
                bytePos += 2;
                codeUnit = (char) codePoint;
            } else if ((utf8Bytes[bytePos] & 192) == 192) {
                codePoint = (utf8Bytes[bytePos] & 31) << 6;
                codePoint = codePoint | (utf8Bytes[bytePos + 1] & 63);
                bytePos += 2;
                codeUnit = (char) codePoint;
            } else {
                // ASCII and any other byte the scan lands on are copied as their unsigned value.
                codeUnit = (char) (utf8Bytes[bytePos] & 255);
                bytePos += 1;
            }
            chars[resultCount++] = codeUnit;
        }
        return new String(chars);
    }

    /**
     * Characters above 255 lose their high bits: 0xE9 stays 0xE9 but 0x20AC becomes 0xAC.
     */
    public static byte[] toLatin1Bytes(String input) {
        byte[] buf = new byte[input.length()];
        int i = 0;
        int pos = 0;
        while (i != buf.length) {
            byte b = (byte) input.charAt(pos);
            i++;
            buf[pos] = b;
            pos = i;
        }
        return buf;
    }

    /**
     * Only 'a' to 'z' shift by 32; the same instance is returned when nothing changed, so callers
     * cannot rely on getting a new string.
     */
    public static String toAsciiUpper(String input) {
        char[] chars = input.toCharArray();
        boolean anyChanged = false;
        int i = 0;
        int pos = 0;
        while (i != chars.length) {
            int b = chars[pos];
            if (97 <= b && 122 >= b) {
                anyChanged = true;
                chars[pos] = (char)(b - 32);
            }
            i++;
            pos = i;
        }
        if (anyChanged) return new String(chars);
        return input;
    }

    public static byte[] toUtf8Bytes(String input) {
        return encodeUtf8(input.toCharArray());
    }

    public static String fromLatin1(byte[] src) {
        return new String(toLatin1Chars(src));
    }

    public static byte[] charsToLatin1Bytes(char[] chars) {
        byte[] buf = new byte[chars.length];
        int i = 0;
        int pos = 0;
        while (i != buf.length) {
            byte b = (byte) chars[pos];
            i++;
            buf[pos] = b;
            pos = i;
        }
        return buf;
    }

    /**
     * Mirrors toAsciiUpper for 'A' to 'Z' only.
     */
    public static String toAsciiLower(String input) {
        char[] chars = input.toCharArray();
        boolean anyChanged = false;
        int i = 0;
        int pos = 0;
        while (i != chars.length) {
            int b = chars[pos];
            if (65 <= b && 90 >= b) {
                anyChanged = true;
                chars[pos] = (char)(b + 32);
            }
            i++;
            pos = i;
        }
        if (anyChanged) return new String(chars);
        return input;
    }

    /**
     * IOException is wrapped as IllegalStateException; surrogate errors from writeUtf8 pass
     * through unchanged.
     */
    public static byte[] encodeUtf8(char[] chars) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            writeUtf8(chars, baos);
        } catch (IOException e) {
            throw new IllegalStateException(OEa.eQ(""));
        }
        return baos.toByteArray();
    }

    public static void writeUtf8(char[] chars, OutputStream out) throws IOException {
        int i = 0;
        while (i < chars.length) {
            char ch = chars[i];
            if (ch < 128) {
                out.write(ch);
            } else if (ch < 2048) {
                out.write((ch >> 6) | 192);
                out.write((ch & 63) | 128);
            } else if (ch >= 55296 && ch <= 57343) {
                i++;
                if (i >= chars.length) {
                    throw new IllegalStateException(OEa.eQ(""));
                }
                char low = chars[i];
                if (ch > 56319) {
                    throw new IllegalStateException(OEa.eQ(""));
                }
                // Example: 0xD83D, 0xDE00 give 0xF600, plus 65536 is 0x1F600, written as F0 9F 98
                // 80.
                int cp = ((ch & 0x3FF) << 10) | (low & 0x3FF);
                cp = cp + 65536;
                out.write((cp >> 18) | 240);
                out.write(((cp >> 12) & 63) | 128);
                out.write(((cp >> 6) & 63) | 128);
                out.write((cp & 63) | 128);
            } else {
                out.write((ch >> 12) | 224);
                out.write(((ch >> 6) & 63) | 128);
                out.write((ch & 63) | 128);
            }
            // For a pair this steps past the low surrogate already consumed above.
            i++;
        }
    }
}
