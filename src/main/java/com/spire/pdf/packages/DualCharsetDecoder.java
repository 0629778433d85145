package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Decodes code page 936 (GBK: one byte below 0x80, two bytes from a lead byte of 0x81 to 0xFE),
 * the charset that the ms_936 provider offers; the coding is the platform's own.
 */
public class DualCharsetDecoder extends CharsetDecoder {
    static final Charset PLATFORM = Charset.forName("x-mswin-936");

    /** The platform charset's other names for the code page. */
    public static final String[] aliases = PLATFORM.aliases().toArray(new String[0]);

    private static short[] table;

    private final CharsetDecoder platform = PLATFORM.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);

    public DualCharsetDecoder(Charset charset) {
        super(charset, 0.5F, 1.0F);
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        return this.platform.decode(in, out, false);
    }

    @Override
    protected void implReset() {
        this.platform.reset();
    }

    /**
     * The character of each code: a single byte at its value, a two-byte code at lead byte * 256
     * + trail byte; U+FFFD where the code page has none.
     */
    public static synchronized short[] decodeTable() {
        if (table == null) {
            short[] result = new short[0x10000];
            CharsetDecoder decoder = PLATFORM.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
            for (int code = 0; code < 0x10000; code++) {
                byte[] bytes = code < 0x100 ? new byte[] { (byte) code } : new byte[] { (byte) (code >> 8), (byte) code };
                result[code] = (short) 0xFFFD;
                try {
                    CharBuffer decoded = decoder.reset().decode(ByteBuffer.wrap(bytes));
                    if (decoded.remaining() == 1) {
                        result[code] = (short) decoded.get();
                    }
                } catch (java.nio.charset.CharacterCodingException e) {
                    // the code page has no character here
                }
            }
            table = result;
        }
        return table;
    }
}
