package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes the parts of a portable anymap (Netpbm) file: the header (magic number, size and, but
 * for bitmaps, the greatest sample value) and the rows of samples, as raw bytes (bitmaps eight
 * pixels a byte) or as ASCII numbers in lines of at most 70 characters.
 */
final class PnmOutput {
    private final OutputStream out;
    private final boolean binary;
    private final StringBuilder line = new StringBuilder();

    PnmOutput(OutputStream out, boolean binary, String binaryMagic, String asciiMagic,
              int width, int height, int maxValue) throws IOException {
        this.out = out;
        this.binary = binary;
        String header = (binary ? binaryMagic : asciiMagic) + "\n" + width + " " + height + "\n"
                + (maxValue > 1 ? maxValue + "\n" : "");
        out.write(header.getBytes(StandardCharsets.US_ASCII));
    }

    /** The grey level (0 to 255) of an ARGB colour. */
    static int luminance(int argb) {
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        return (r * 299 + g * 587 + b * 114 + 500) / 1000;
    }

    /** One row of samples of the given bits (1 or 8). */
    void writeRow(int[] samples, int count, int bits) throws IOException {
        if (binary) {
            if (bits == 1) {
                byte[] packed = new byte[(count + 7) / 8];
                for (int i = 0; i < count; i++) {
                    if (samples[i] != 0) {
                        packed[i >> 3] |= (byte) (0x80 >> (i & 7));
                    }
                }
                out.write(packed);
            } else {
                byte[] bytes = new byte[count];
                for (int i = 0; i < count; i++) {
                    bytes[i] = (byte) samples[i];
                }
                out.write(bytes);
            }
            return;
        }
        for (int i = 0; i < count; i++) {
            String value = Integer.toString(samples[i]);
            if (line.length() > 0 && line.length() + 1 + value.length() > 70) {
                finishLine();
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(value);
        }
        finishLine();
    }

    private void finishLine() throws IOException {
        if (line.length() > 0) {
            line.append('\n');
            out.write(line.toString().getBytes(StandardCharsets.US_ASCII));
            line.setLength(0);
        }
    }
}
