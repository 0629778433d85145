package com.spire.pdf.packages;

/**
 * Reads the encrypted part of a Type 1 font program: what follows "eexec", binary or in hex
 * digits, up to the zeros and "cleartomark" that close it. Its data is that part decrypted with
 * the eexec key (Adobe Type 1 Font Format, 7.2), its four leading random bytes dropped: the
 * private dictionary and the charstrings as text a definition parser reads.
 */
public class ProgramBlockParser extends SourcedParser {

    private static final int LEADING_BYTES = 4;

    public ProgramBlockParser(BufferConfig config, SourcedParser parent) {
        super(config, parent);
        this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString("eexec") };
        this.patterns = new byte[0][];
    }

    public byte[] getProgramData() {
        byte[] data = this.pattern;
        int start = this.matchIndex;
        while (start < data.length && isWhite(data[start])) {
            start++;
        }
        int end = lastIndexOf(data, CodePageEncoding.asciiEncoding().encodeString("cleartomark"), start);
        if (end < 0) {
            end = data.length;
        }
        while (end > start && (isWhite(data[end - 1]) || data[end - 1] == '0')) {
            end--;
        }
        byte[] encrypted;
        if (end - start >= LEADING_BYTES && isHex(data, start, start + LEADING_BYTES)) {
            encrypted = hexDecode(data, start, end);
        } else {
            encrypted = new byte[end - start];
            System.arraycopy(data, start, encrypted, 0, encrypted.length);
        }
        Rc4Cipher cipher = new Rc4Cipher(CipherVariant.STANDARD);
        byte[] result = new byte[Math.max(0, encrypted.length - LEADING_BYTES)];
        for (int i = 0; i < encrypted.length; i++) {
            // the state moves on with the encrypted byte, as eexec decryption needs
            byte plain = cipher.encryptByte(encrypted[i]);
            if (i >= LEADING_BYTES) {
                result[i - LEADING_BYTES] = plain;
            }
        }
        return result;
    }

    private static boolean isWhite(byte b) {
        return b == ' ' || b == '\r' || b == '\n' || b == '\t' || b == '\f' || b == 0;
    }

    private static int hexValue(byte b) {
        if (b >= '0' && b <= '9') {
            return b - '0';
        }
        if (b >= 'a' && b <= 'f') {
            return b - 'a' + 10;
        }
        if (b >= 'A' && b <= 'F') {
            return b - 'A' + 10;
        }
        return -1;
    }

    private static boolean isHex(byte[] data, int from, int to) {
        for (int i = from; i < to; i++) {
            if (hexValue(data[i]) < 0) {
                return false;
            }
        }
        return true;
    }

    private static byte[] hexDecode(byte[] data, int from, int to) {
        byte[] out = new byte[(to - from) / 2 + 1];
        int count = 0;
        int high = -1;
        for (int i = from; i < to; i++) {
            int v = hexValue(data[i]);
            if (v < 0) {
                continue;
            }
            if (high < 0) {
                high = v;
            } else {
                out[count++] = (byte) ((high << 4) | v);
                high = -1;
            }
        }
        byte[] result = new byte[count];
        System.arraycopy(out, 0, result, 0, count);
        return result;
    }

    private static int lastIndexOf(byte[] data, byte[] word, int from) {
        for (int i = data.length - word.length; i >= from; i--) {
            if (ByteMatcher.matchesAt(data, i, word)) {
                return i;
            }
        }
        return -1;
    }
}
