package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The encoder of an ISCII code page (IS 13194): characters below 0xA0 are written as they are,
 * Indic characters as the ISCII bytes of their script, one byte or a byte and the nukta (0xE9)
 * or another follower, and a character of another script after an attribute code (0xEF and the
 * script's code) that switches to it. The byte sequences are those the page's decoder
 * (IsciiDecoder) reads back as the character, found by decoding each byte and pair of bytes.
 *
 * It also finishes a MAC (encode), giving the bytes it computes over what it was fed.
 */
public class ByteEncoder extends Decoder2 {
    /** The attribute code that switches scripts. */
    private static final int ATR = 0xEF;
    /** The script codes of IS 13194: Devanagari, Bengali, Tamil, Telugu, Assamese, Oriya, Kannada, Malayalam, Gujarati, Punjabi. */
    private static final byte[] SCRIPTS = {0x42, 0x43, 0x44, 0x45, 0x46, 0x47, 0x48, 0x49, 0x4A, 0x4B};

    private static final Map<Byte, Map<Character, byte[]>> TABLES = new HashMap<Byte, Map<Character, byte[]>>();

    private final byte defaultScript;
    private byte currentScript;

    public ByteEncoder(byte defaultScript) {
        this.defaultScript = defaultScript;
        this.currentScript = defaultScript;
    }

    /** The bytes the MAC computes over what it was fed. */
    public static byte[] encode(MacAlgorithm mac) {
        byte[] result = new byte[mac.getMacSize()];
        mac.doFinal(result, 0);
        return result;
    }

    /** The byte sequences of the script's characters, as its decoder reads them. */
    private static synchronized Map<Character, byte[]> tableOf(byte script) {
        Map<Character, byte[]> table = TABLES.get(script);
        if (table == null) {
            table = new HashMap<Character, byte[]>();
            IsciiDecoder decoder = new IsciiDecoder(script);
            char[] chars = new char[4];
            for (int b = 0xA0; b <= 0xFF; b++) {
                decoder.reset();
                if (decoder.getChars(new byte[] {(byte) b}, 0, 1, chars, 0, true) == 1 && chars[0] >= 0x900) {
                    table.put(chars[0], new byte[] {(byte) b});
                }
            }
            for (int b1 = 0xA0; b1 <= 0xFF; b1++) {
                for (int b2 = 0xA0; b2 <= 0xFF; b2++) {
                    decoder.reset();
                    if (decoder.getChars(new byte[] {(byte) b1, (byte) b2}, 0, 2, chars, 0, true) == 1
                            && chars[0] >= 0x900 && !table.containsKey(chars[0])) {
                        table.put(chars[0], new byte[] {(byte) b1, (byte) b2});
                    }
                }
            }
            TABLES.put(script, table);
        }
        return table;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return convert(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        byte script = this.currentScript;
        int length = convert(chars, index, count, null, 0, false);
        this.currentScript = script;
        return length;
    }

    @Override
    public void reset() {
        this.currentScript = this.defaultScript;
    }

    /** Writes the characters (or only counts their bytes where there is no array). */
    private int convert(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        int start = byteIndex;
        for (int i = charIndex; i < charIndex + charCount; i++) {
            char c = chars[i];
            byte[] code;
            if (c < 0xA0) {
                code = new byte[] {(byte) c};
            } else {
                code = tableOf(this.currentScript).get(c);
                if (code == null) {
                    for (byte script : SCRIPTS) {
                        byte[] other = tableOf(script).get(c);
                        if (other != null) {
                            byteIndex = put(bytes, byteIndex, new byte[] {(byte) ATR, script});
                            this.currentScript = script;
                            code = other;
                            break;
                        }
                    }
                }
                if (code == null) {
                    code = new byte[] {(byte) '?'};
                }
            }
            byteIndex = put(bytes, byteIndex, code);
        }
        if (flush) {
            this.currentScript = this.defaultScript;
        }
        return byteIndex - start;
    }

    private static int put(byte[] bytes, int index, byte[] code) {
        if (bytes != null) {
            System.arraycopy(code, 0, bytes, index, code.length);
        }
        return index + code.length;
    }
}
