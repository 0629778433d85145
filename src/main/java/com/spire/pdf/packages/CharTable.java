package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * The tables of a single- or double-byte code page. Decoding: the character of each code, a
 * single byte (0x00-0xFF) or a lead and a trail byte (lead * 256 + trail), under charMap,
 * charTable and mappings (mappings holds -1 where a code has no character, the others U+FFFD).
 * Encoding: two bytes for each character, at char * 2 the lead byte (0 where the character takes
 * one byte) and at char * 2 + 1 the last byte, under byteTable, table and bytes.
 */
public class CharTable {
    /** EUC-JP. */
    public static final CharTable DEFAULT_TABLE = new CharTable("EUC-JP", false);
    /** JIS X 0208 in its 7-bit form, as the shifted (ISO-2022) encodings write it, and ASCII. */
    public static final CharTable DEFAULT = new CharTable("EUC-JP", true);
    /** UTF-16 (big-endian) for the characters of the basic plane. */
    public static final CharTable UTF16 = new CharTable("UTF-16BE", false);

    public final int[] charMap;
    public final int[] charTable;
    public final int[] mappings;
    public final byte[] byteTable;
    public final byte[] table;
    public final byte[] bytes;

    private CharTable(String charsetName, boolean sevenBit) {
        int[] decoded = new int[0x10000];
        int[] withGaps = new int[0x10000];
        byte[] encoded = new byte[0x20000];
        Charset charset = Charset.forName(charsetName);
        CharsetDecoder decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        for (int code = 0; code < 0x10000; code++) {
            decoded[code] = 0xFFFD;
            withGaps[code] = -1;
            byte[] input;
            if (code < 0x100 && !charsetName.startsWith("UTF-16")) {
                input = new byte[]{(byte) code};
            } else if (sevenBit) {
                input = new byte[]{(byte) ((code >> 8) | 0x80), (byte) (code | 0x80)};
            } else {
                input = new byte[]{(byte) (code >> 8), (byte) code};
            }
            if (sevenBit && (code < 0x100 ? code > 0x7F : (code & 0x8080) != 0)) {
                continue;
            }
            try {
                CharBuffer chars = decoder.reset().decode(ByteBuffer.wrap(input));
                if (chars.length() == 1) {
                    decoded[code] = chars.get(0);
                    withGaps[code] = chars.get(0);
                }
            } catch (CharacterCodingException e) {
                // the code has no character
            }
        }
        for (int ch = 0; ch < 0x10000; ch++) {
            if (Character.isSurrogate((char) ch)) {
                continue;
            }
            try {
                ByteBuffer out = encoder.reset().encode(CharBuffer.wrap(new char[]{(char) ch}));
                int n = out.remaining();
                if (n == 1 || n == 2) {
                    int first = n == 2 ? out.get(0) & 0xFF : 0;
                    int last = out.get(n - 1) & 0xFF;
                    if (sevenBit && first == 0x8E) {
                        // half-width katakana have no JIS X 0208 code
                        continue;
                    } else if (sevenBit && first != 0) {
                        first &= 0x7F;
                        last &= 0x7F;
                    } else if (sevenBit && last > 0x7F) {
                        continue;
                    }
                    encoded[ch * 2] = (byte) first;
                    encoded[ch * 2 + 1] = (byte) last;
                }
            } catch (CharacterCodingException e) {
                // the character has no code
            }
        }
        this.charMap = decoded;
        this.charTable = decoded;
        this.mappings = withGaps;
        this.byteTable = encoded;
        this.table = encoded;
        this.bytes = encoded;
    }
}
