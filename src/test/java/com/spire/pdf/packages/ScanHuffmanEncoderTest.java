package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The JPEG writer's baseline Huffman coding (ITU T.81, F.1.2): each block's DC difference from the
 * component's previous DC and its AC coefficients in zig-zag order, as run/size symbols coded with
 * the standard luminance tables of Annex K.3 and K.5 and followed by their magnitude bits (negative
 * values one less, in two's complement); a run of sixteen zeros is ZRL, the trailing zeros EOB. A
 * 0xFF byte of coded data is followed by a stuffed 0x00, and the last byte is padded with 1 bits.
 */
public class ScanHuffmanEncoderTest {

    /** A grey 16 x 8 image, configured and encoded by the tile encoder as the JPEG writer does. */
    private static TileEncoder encode(ByteArrayStream out, int leftSample, int rightSample) {
        EncodeSettings grey = new EncodeSettings();
        grey.setMode(0);
        TileEncoder encoder = new TileEncoder(new Rectangle(0, 0, 16, 8), grey,
                new ShortWritingStream(out), PixelFormat.createGray8Variant0());
        short[] plane = encoder.getCoefficients()[0];
        int stride = encoder.getContext().getWidthInBlocks() * 8;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < stride; x++) {
                plane[y * stride + x] = (short) (x < 8 ? leftSample : rightSample);
            }
        }
        encoder.encode(new RenderLock(out));
        return encoder;
    }

    @Test
    public void flatBlocksCodeTheirDcDifferencesAndAnEndOfBlock() {
        ByteArrayStream out = new ByteArrayStream();
        // quality 75 makes the luminance DC step 12: a block of 140 has DC (140 - 128) * 8 / 12 = 8
        encode(out, 128, 140);
        byte[] data = out.toByteArray();
        int sos = data.length - 2;
        while (!(data[sos] == (byte) 0xFF && data[sos + 1] == (byte) 0xDA)) {
            sos--;
        }
        int start = sos + 2 + ((data[sos + 2] & 0xFF) << 8 | data[sos + 3] & 0xFF);
        // DC 0: "00", EOB "1010"; DC +8: size 4 "101", bits "1000", EOB "1010"; padding 1s
        assertArrayEquals(new byte[] {0x2A, (byte) 0xC5, 0x7F}, Arrays.copyOfRange(data, start, data.length));
    }

    @Test
    public void acRunsZeroRunsNegativeValuesAndByteStuffing() {
        ByteArrayStream out = new ByteArrayStream();
        EncodeContext context = encode(out, 128, 128).getContext();
        context.groupIndex = 0;
        ScanHuffmanEncoder huffman = new ScanHuffmanEncoder(context);
        huffman.reset();
        int before = (int) out.getLength();

        short[] first = new short[64];
        first[0] = -3;      // DC
        first[1] = 1;       // zig-zag 1
        first[40] = -2;     // zig-zag 20, after 18 zeros
        Block2 block = new Block2();
        block.setData(first);
        huffman.writeBlocks(new Block2[] {block});
        short[] second = new short[64];
        second[0] = -3;     // the same DC: difference 0
        block = new Block2();
        block.setData(second);
        huffman.writeBlocks(new Block2[] {block});
        huffman.flushBits();

        // DC -3: "011" "00"; 0/1 "00" "1"; ZRL "11111111001"; 2/2 "11111001" "01"; EOB "1010";
        // DC difference 0 "00", EOB "1010"; the 0xFF byte gets a stuffed 0x00
        byte[] data = out.toByteArray();
        assertArrayEquals(new byte[] {0x61, (byte) 0xFF, 0x00, 0x3F, 0x2D, 0x15}, Arrays.copyOfRange(data, before, data.length));
    }
}
