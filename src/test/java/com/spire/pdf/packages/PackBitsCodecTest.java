package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;

/**
 * TIFF PackBits (compression 32773, TIFF 6.0 section 9), as TIFF strips are read and written:
 * a header n of 0..127 copies the next n + 1 bytes, -127..-1 repeats the next byte 1 - n times.
 */
public class PackBitsCodecTest {

    private static byte[] hex(String digits) {
        return HexFormat.of().parseHex(digits.replace(" ", ""));
    }

    @Test
    public void stripsPackAndUnpackAsTheSpecimen() throws Exception {
        // the specimen of Apple's technical note TN1023, packed and unpacked
        byte[] packed = hex("FE AA 02 80 00 2A FD AA 03 80 00 2A 22 F7 AA");
        byte[] unpacked = hex("AA AA AA 80 00 2A AA AA AA AA 80 00 2A 22 AA AA AA AA AA AA AA AA AA AA");
        PackBitsCodec codec = new PackBitsCodec();
        assertArrayEquals(unpacked, codec.decompress(packed, unpacked.length));
        assertArrayEquals(packed, codec.compress(unpacked));

        // a literal and a run longer than one header holds are split at 128 bytes
        byte[] data = new byte[300];
        for (int i = 0; i < 130; i++) {
            data[i] = (byte) i;
        }
        byte[] packedData = codec.compress(data);
        assertArrayEquals(hex("7F 00"), Arrays.copyOfRange(packedData, 0, 2));
        assertArrayEquals(hex("01 80 81 81 00 D7 00"), Arrays.copyOfRange(packedData, 129, packedData.length));
        assertArrayEquals(data, codec.decompress(packedData, data.length));
    }
}
