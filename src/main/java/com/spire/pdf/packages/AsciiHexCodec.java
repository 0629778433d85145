package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Decodes the ASCIIHexDecode filter: pairs of hexadecimal digits, white space between them
 * ignored, ended by '>' or by the end of the data; a last lone digit stands for its high half.
 */
public class AsciiHexCodec {
    private final InputSource params;

    public AsciiHexCodec(InputSource params) {
        this.params = params;
    }

    /** Decodes the data, skipping any byte that is no hexadecimal digit. */
    public byte[] decode(byte[] data) {
        try {
            return decode(data, false);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the data; a byte that is neither a digit nor white space is an error. */
    public byte[] decodeChecked(byte[] data, InputSource decodeParams) throws IOException {
        return decode(data, true);
    }

    private static byte[] decode(byte[] data, boolean strict) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 1);
        int high = -1;
        for (byte b : data) {
            int c = b & 0xFF;
            if (c == '>') {
                break;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                if (strict && !isWhiteSpace(c)) {
                    throw new IOException("Illegal character in ASCIIHexDecode data: " + c);
                }
                continue;
            }
            if (high < 0) {
                high = digit;
            } else {
                out.write((high << 4) | digit);
                high = -1;
            }
        }
        if (high >= 0) {
            out.write(high << 4);
        }
        return out.toByteArray();
    }

    private static boolean isWhiteSpace(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }
}
