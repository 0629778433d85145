package com.spire.pdf.packages;

/**
 * Writes text as UTF-7 (RFC 2152) piece by piece, as {@link Utf7Encoder} writes it whole: a
 * run of characters written in modified base64 may go on into the next call, with the bits not
 * yet written, and is closed when a directly written character follows or the call flushes.
 */
public class Utf7StreamDecoder extends Decoder2 {
    private static final String BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String DIRECT = "'(),-./:? \t\r\n";
    private static final String OPTIONAL_DIRECT = "!\"#$%&*;<=>@[]^_`{|}";

    private final boolean allowOptionals;
    /** Whether a base64 run is open. */
    private boolean inBase64;
    /** The bits of the open run not yet written, the last bitCount bits of bits. */
    private int bits;
    private int bitCount;

    /** An encoder that carries on from the given one's open run, or starts afresh when none is given. */
    public Utf7StreamDecoder(boolean allowOptionals, ProviderHolder errorPolicy, Utf7StreamDecoder previous) {
        this.allowOptionals = allowOptionals;
        setErrorPolicy(errorPolicy);
        if (previous != null) {
            this.inBase64 = previous.inBase64;
            this.bits = previous.bits;
            this.bitCount = previous.bitCount;
        }
    }

    private boolean isDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || DIRECT.indexOf(c) >= 0 || (this.allowOptionals && OPTIONAL_DIRECT.indexOf(c) >= 0);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return convert(chars, charIndex, charCount, bytes, byteIndex, flush, true);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        return convert(chars, index, count, null, 0, flush, false);
    }

    @Override
    public void reset() {
        this.inBase64 = false;
        this.bits = 0;
        this.bitCount = 0;
    }

    /** Writes (or, with no output, counts) the bytes; the state moves on only when writing. */
    private int convert(char[] chars, int charIndex, int charCount, byte[] output, int outputOffset,
                        boolean flush, boolean keepState) {
        boolean open = this.inBase64;
        int pending = this.bits;
        int pendingCount = this.bitCount;
        int position = outputOffset;
        for (int i = charIndex; i < charIndex + charCount; i++) {
            char c = chars[i];
            if (isDirect(c) || c == '+') {
                if (open) {
                    position = closeRun(output, position, pending, pendingCount,
                            BASE64.indexOf(c) >= 0 || c == '-');
                    open = false;
                    pendingCount = 0;
                }
                position = put(output, position, c);
                if (c == '+') {
                    position = put(output, position, '-');
                }
            } else {
                if (!open) {
                    position = put(output, position, '+');
                    open = true;
                    pendingCount = 0;
                }
                pending = (pending << 16) | c;
                pendingCount += 16;
                while (pendingCount >= 6) {
                    pendingCount -= 6;
                    position = put(output, position, BASE64.charAt((pending >> pendingCount) & 0x3F));
                }
            }
        }
        if (flush && open) {
            position = closeRun(output, position, pending, pendingCount, true);
            open = false;
            pendingCount = 0;
        }
        if (keepState) {
            this.inBase64 = open;
            this.bits = pending;
            this.bitCount = pendingCount;
        }
        return position - outputOffset;
    }

    /** Writes the run's last bits, and '-' where the next byte could be read as base64 or at the end. */
    private static int closeRun(byte[] output, int position, int pending, int pendingCount, boolean dash) {
        if (pendingCount > 0) {
            position = put(output, position, BASE64.charAt((pending << (6 - pendingCount)) & 0x3F));
        }
        if (dash) {
            position = put(output, position, '-');
        }
        return position;
    }

    private static int put(byte[] output, int position, char c) {
        if (output != null) {
            output[position] = (byte) c;
        }
        return position + 1;
    }
}
