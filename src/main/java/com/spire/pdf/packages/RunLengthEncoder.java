/*
 * Expands run-length data in which the first input byte is the marker. Later bytes pass through
 * unless they equal the marker, which starts either an escape or a run. encode feeds the bytes one
 * at a time to a fresh state machine and joins what each step emits.
 */
package com.spire.pdf.packages;

/**
 * Expands run-length coded data that uses the first byte as a marker.
 */
public class RunLengthEncoder {

    private RunState state = RunState.START;
    private int runLength;
    private byte pendingByte;

    public RunLengthEncoder() {
    }

    public static byte[] encode(byte[] data) throws Exception {
        byte[] result = null;
        ByteArrayStream output = null;
        try {
            output = new ByteArrayStream();
            RunLengthEncoder encoder = new RunLengthEncoder();
            for (int i = 0; i < data.length; i++) {
                byte[] encoded = encoder.encodeByte(data[i]);
                if (encoded.length > 0) {
                    output.write(encoded, 0, encoded.length);
                }
            }
            // Input that ends in the middle of an escape or a run emits nothing for the unfinished
            // part.
            result = output.toByteArray();
        } finally {
            if (output != null) {
                output.close();
            }
        }
        return result;
    }

    private byte[] repeatByte(byte aByte, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = aByte;
        }
        return result;
    }

    public byte[] encodeByte(byte b) {
        byte[] result;

        // For marker FF, the input FF 41 FF 03 42 FF 00 emits 41, then 42 42 42, then FF.
        switch (state) {
            case START:
                pendingByte = b;
                state = RunState.Normal;
                result = (ArrayUtils7.EMPTY_BYTES);
                break;

            case Normal:
                if (b == pendingByte) {
                    state = RunState.REPEAT_MARK;
                    result = (ArrayUtils7.EMPTY_BYTES);
                } else {
                    result = repeatByte(b, 1);
                }
                break;

            case REPEAT_MARK:
                // The marker followed by 0 stands for one literal marker byte.
                if (b == 0) {
                    state = RunState.Normal;
                    result = repeatByte(pendingByte, 1);
                } else {
                    // Masked to 0..255 so the count reads unsigned; a count byte of 200 gives 200,
                    // not -56.
                    runLength = (b & 0x000000FF);
                    state = RunState.REPEAT_COUNT;
                    result = ArrayUtils7.EMPTY_BYTES;
                }
                break;

            case REPEAT_COUNT:
                state = RunState.Normal;
                result = repeatByte(b, runLength);
                break;

            default:
                result = (ArrayUtils7.EMPTY_BYTES);
                break;
        }

        return result;
    }

}
