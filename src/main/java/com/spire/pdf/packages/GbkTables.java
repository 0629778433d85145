package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * The character tables {@link GbkDecoder} looks GBK and GB18030 codes up in, built once from
 * the platform's GB18030 charset.
 * <p>
 * Two-byte codes: {@code twoByteIndex[lead]} holds a chunk number in its high bits and a row
 * in its low four bits; the row's 0xBF characters, for trail bytes 0x40 to 0xFE, stand at
 * {@code row * 0xBF} in {@code twoByteChars[chunk]}.
 * <p>
 * Four-byte codes below U+FFFF that are not in one of the plain ranges: the linear code's
 * high byte picks {@code fourByteIndex[high]} the same way, and its low byte the character
 * within a row of 0x100.
 * <p>
 * Codes with no character read as U+FFFD.
 */
public final class GbkTables {
    private static final int FOUR_BYTE_ROW = 0x100;
    /** The four-byte linear codes the decoder looks up reach up to 0x99F9. */
    private static final int FOUR_BYTE_PAGES = 0x9A;

    public static final int[] twoByteIndex = new int[256];
    public static final String[] twoByteChars = new String[16];
    public static final int[] fourByteIndex = new int[FOUR_BYTE_PAGES];
    public static final String[] fourByteChars = new String[(FOUR_BYTE_PAGES + 15) / 16];

    static {
        CharsetDecoder decoder = Charset.forName("GB18030").newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)
                .replaceWith("\uFFFD");

        StringBuilder chunk = new StringBuilder();
        for (int lead = 0; lead < 256; lead++) {
            twoByteIndex[lead] = lead;
            for (int trail = 0x40; trail <= 0xFE; trail++) {
                char c = '\uFFFD';
                if (lead >= 0x81 && lead <= 0xFE && trail != 0x7F) {
                    c = decodeOne(decoder, new byte[]{(byte) lead, (byte) trail});
                }
                chunk.append(c);
            }
            if ((lead & 0xF) == 0xF) {
                twoByteChars[lead >> 4] = chunk.toString();
                chunk.setLength(0);
            }
        }

        chunk.setLength(0);
        for (int high = 0; high < FOUR_BYTE_PAGES; high++) {
            fourByteIndex[high] = high;
            for (int low = 0; low < FOUR_BYTE_ROW; low++) {
                int code = (high << 8) | low;
                int b1 = code / 12600 + 0x81;
                int rest = code % 12600;
                int b2 = rest / 1260 + 0x30;
                rest %= 1260;
                int b3 = rest / 10 + 0x81;
                int b4 = rest % 10 + 0x30;
                chunk.append(decodeOne(decoder, new byte[]{(byte) b1, (byte) b2, (byte) b3, (byte) b4}));
            }
            if ((high & 0xF) == 0xF || high == FOUR_BYTE_PAGES - 1) {
                fourByteChars[high >> 4] = chunk.toString();
                chunk.setLength(0);
            }
        }
    }

    private GbkTables() {
    }

    private static char decodeOne(CharsetDecoder decoder, byte[] bytes) {
        try {
            decoder.reset();
            CharBuffer out = decoder.decode(ByteBuffer.wrap(bytes));
            return out.length() == 1 ? out.charAt(0) : '\uFFFD';
        } catch (Exception e) {
            return '\uFFFD';
        }
    }
}
