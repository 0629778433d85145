package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Encodes characters in code page 936 (GBK), the charset that the ms_936 provider offers; the
 * coding is the platform's own.
 */
public class DualCharsetEncoder extends CharsetEncoder {
    /** The platform charset's other names for the code page. */
    public static final String[] encodeAliases = DualCharsetDecoder.aliases;

    private static short[] table;

    private final CharsetEncoder platform = DualCharsetDecoder.PLATFORM.newEncoder()
            .onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);

    public DualCharsetEncoder(Charset charset) {
        super(charset, 1.0F, 2.0F);
    }

    @Override
    protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        return this.platform.encode(in, out, false);
    }

    @Override
    protected void implReset() {
        this.platform.reset();
    }

    /**
     * The code of each character: a single byte as its value, a two-byte code as lead byte * 256
     * + trail byte; 0 where the code page has none (U+0000 itself is the byte 0).
     */
    public static synchronized short[] encodeTable() {
        if (table == null) {
            short[] result = new short[0x10000];
            CharsetEncoder encoder = DualCharsetDecoder.PLATFORM.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
            for (int ch = 0; ch < 0x10000; ch++) {
                if (ch >= 0xD800 && ch <= 0xDFFF) {
                    continue;
                }
                try {
                    ByteBuffer encoded = encoder.reset().encode(CharBuffer.wrap(new char[] { (char) ch }));
                    if (encoded.remaining() == 1) {
                        result[ch] = (short) (encoded.get() & 0xFF);
                    } else if (encoded.remaining() == 2) {
                        result[ch] = (short) ((encoded.get() & 0xFF) << 8 | (encoded.get() & 0xFF));
                    }
                } catch (java.nio.charset.CharacterCodingException e) {
                    // the code page has no code for the character
                }
            }
            table = result;
        }
        return table;
    }
}
