/*
 * Converts packed RGB ints into one 8-bit gray byte per pixel, and stores the given sink as its
 * next stage. The constructor precomputes fixed-point products of each colour coefficient with
 * every byte value. predict then needs only three lookups, two additions and a shift per pixel.
 */
package com.spire.pdf.packages;

public class GrayscaleConverter2 extends PredictionEncoder {

    private static final int CR_BLUE_OFFSET_1792 = 1792;

    private static final int ROUNDING_32768 = 32768;

    private static final int SHIFT_16 = 16;

    private static final int CB_GREEN_OFFSET_768 = 768;

    private static final int CB_BLUE_OFFSET_1280 = 1280;

    private static final int CB_GREEN_OFFSET_1024 = 1024;

    private static final int CR_RED_OFFSET_1536 = 1536;

    private static final int TABLE_SIZE_2048 = 2048;

    private static final int Y_GREEN_OFFSET_256 = 256;

    private static final int MAX_CHANNEL_8388608 = 8388608;

    private static final int Y_BLUE_OFFSET_512 = 512;

    private static final int Y_RED_OFFSET_0 = 0;

    private final int[] conversionTable;

    public GrayscaleConverter2(ColorSpace2 sink) {
        next = sink;
        pixelFormat = PixelFormat.createGray8Variant0();
        // 16.16 fixed-point RGB to YCbCr coefficient tables, 256 entries per coefficient
        conversionTable = new int[TABLE_SIZE_2048];
        // Each coefficient owns a 256-entry section, indexed by the section offset plus the
        // channel byte, so eight sections fill the 2048 slots.
        for (int i = 0; i <= 255; i++) {
            int offset = i;
            conversionTable[offset + Y_RED_OFFSET_0] = scaleToFixed(0.299) * i;
            conversionTable[offset + 256] = scaleToFixed(0.587) * i;
            // 32768 is half of 65536, so the later shift by 16 rounds to nearest instead of
            // truncating.
            conversionTable[offset + Y_BLUE_OFFSET_512] = (scaleToFixed(0.114) * i) + ROUNDING_32768;
            conversionTable[offset + 768] = -scaleToFixed(0.16874) * i;
            conversionTable[offset + CB_GREEN_OFFSET_1024] = -scaleToFixed(0.33126) * i;
            // 8388608 is 128 << 16, which lifts this term by 128 in fixed point, and the added
            // 32767 rounds the later shift.
            conversionTable[offset + CB_BLUE_OFFSET_1280] = ((scaleToFixed(0.5) * i) + MAX_CHANNEL_8388608) + ROUNDING_32768 - 1;
            conversionTable[offset + CR_RED_OFFSET_1536] = -scaleToFixed(0.41869) * i;
            conversionTable[offset + CR_BLUE_OFFSET_1792] = -scaleToFixed(0.08131) * i;
        }
    }

    private static int scaleToFixed(double factor) {
        // Rounds to nearest: 0.299 gives 19595.264 + 0.5, truncated to 19595. The three luma
        // factors give 19595, 38470 and 7471, which sum to exactly 65536.
        return (int) ((65536.0d * factor) + 0.5d);
    }

    @Override
    public void predict(int[] input, byte[] output) {
        int outputIndex = 0;
        for (int inputIndex = 0; inputIndex < input.length; inputIndex++) {
            int pixel = input[inputIndex];
            // luma only: red and green contributions, then blue with rounding
            int redGreen = conversionTable[((pixel >> 16) & 255) + Y_RED_OFFSET_0] + conversionTable[((pixel >> 8) & 255) + Y_GREEN_OFFSET_256];
            // Only bits 0 to 23 are read, so any top byte is ignored. White 0xFFFFFF sums to
            // 4996725 + 9809850 + 1937873 = 16744448, which shifts to 255. output needs at least
            // input.length bytes.
            byte b = (byte) ((conversionTable[(pixel & 255) + Y_BLUE_OFFSET_512] + redGreen) >> SHIFT_16);
            output[outputIndex] = b;
            outputIndex++;
        }
    }

}
