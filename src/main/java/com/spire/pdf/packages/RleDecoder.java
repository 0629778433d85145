/*
 * Decodes three run-length encoded planes, read one after another from the same byte stream, into
 * channels 1, 2 and 3 of an interleaved buffer with four bytes per pixel; channel 0 stays zero.
 */
package com.spire.pdf.packages;

public class RleDecoder {
    // decodes three run-length encoded channels into channels 1..3 of a 4-byte-per-pixel buffer
    public static byte[] decodeRle(int width, int height, byte[] data) {
        // multiplyExact throws ArithmeticException rather than wrapping when the dimensions are
        // huge.
        int pixelCount = Math.multiplyExact(width, height);
        byte[] result = new byte[Math.multiplyExact(pixelCount, 4)];
        int position = 0;
        // When both dimensions are at least 128, the first four input bytes are skipped.
        if (width >= 128 && height >= 128) {
            position = 4;
        }

        int pass = 1;

        for(int channel = 1; pass <= 3; ++pass) {
            int remaining = pixelCount;

            int pixelOffset;
            int count;
            int written;
            for(pixelOffset = 0; remaining > 0 && position < data.length; remaining -= count) {
                // A control byte b with the top bit set is a run of b - 125 copies of the next
                // byte, so 0x80 gives 3 and 0xFF gives 130; otherwise b + 1 literal bytes follow.
                if ((data[position] & 128) != 0) {
                    // A run byte with no data byte after it ends decoding for every remaining
                    // plane.
                    if (position + 1 >= data.length) {
                        position = data.length;
                        break;
                    }

                    count = Math.min((data[position] & 255) - 125, remaining);

                    for(written = 0; written < count; pixelOffset += 4) {
                        result[channel + pixelOffset] = data[position + 1];
                        ++written;
                    }

                    position += 2;
                } else {
                    count = (data[position++] & 255) + 1;
                    count = Math.min(count, Math.min(remaining, data.length - position));

                    for(written = 0; written < count; pixelOffset += 4) {
                        result[channel + pixelOffset] = data[position++];
                        ++written;
                    }
                }
            }

            // This runs before ++pass, so passes 1, 2 and 3 write channels 1, 2 and 3.
            channel = pass + 1;
        }

        return result;
    }
}
