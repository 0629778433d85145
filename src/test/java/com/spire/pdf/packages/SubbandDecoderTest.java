/*
 * decode copies a named resource into memory and builds the decoding chain on it. It reads every
 * tile's rows one component at a time into an array the size of the picture, indexed by row,
 * column and component. The two tests compare that array with the formula in sample, one exactly
 * and one within 4. The header parser, the packet decoder and the stages above them all work from
 * the one input object.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

/**
 * A JPEG 2000 codestream (ISO/IEC 15444-1) decoded through the stages JPXDecode's decoder
 * (Jpeg2000Codec.decodeCodestream) chains: packets, code-blocks, dequantizer, inverse wavelet
 * transform, then this stage, which hands the reconstructed samples on, and the inverse component
 * transform. The codestreams are OpenJPEG's encodings of a 21 x 13 RGB picture whose samples a
 * formula gives: one reversible (5-3 wavelet, RCT) in 8 x 8 tiles, which decodes to the picture
 * exactly, and one irreversible (9-7 wavelet, ICT, floating-point samples), which decodes within 4
 * of each sample (OpenJPEG's own decoder gives it back within 3).
 */
public class SubbandDecoderTest {

    private static final int WIDTH = 21;
    private static final int HEIGHT = 13;

    /**
     * Each component is masked to 0..255 so that it fits 8 bits. At x 20, y 12 this gives 544 &
     * 255 = 32 for component 0, 372 & 255 = 116 for component 1 and 737 & 255 = 225 for component
     * 2.
     */
    private static int sample(int x, int y, int c) {
        return c == 0 ? (x * 23 + y * 7) & 255 : c == 1 ? (y * 31) & 255 : (x * y * 3 + 17) & 255;
    }

    private static int[][][] decode(String name) throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = SubbandDecoderTest.class.getClassLoader().getResourceAsStream("jpeg2000/" + name)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the resource, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                file.write(buffer, 0, n);
            }
        }
        ByteSource4 input = new BufferedStreamReader(new ByteArrayStream(file.toByteArray()));
        // The table is built from no option pairs, so it holds only what buildParameterTable
        // supplies by itself.
        SettingsCollection params = new SettingsCollection(Jpeg2000Codec.buildParameterTable(new String[0][]));
        PageLayout layout = new PageLayout();
        TileHeaderParser header = new TileHeaderParser(input, params, layout);
        GraphicsState7 specs = header.getSpecs();
        // One bit depth per component, taken from the main header; the band parser and the
        // component decoder are both given these depths.
        int[] depths = new int[header.getNumComponents()];
        for (int c = 0; c < depths.length; c++) {
            depths[c] = header.getBitDepth(c);
        }
        PrecinctDecoder packets = PrecinctDecoder.createInstance(input, header, params, specs, false, layout);
        BandParser bands = header.createBandParser(
                header.createResolutionParser(header.createComponentParser(packets, params), params, specs), depths, specs);
        AbstractTransform wavelet = AbstractTransform.create(bands, specs);
        // The transform reconstructs at the resolution level the packet decoder reports.
        wavelet.setResolutionLevel(packets.getResolutionLevel());
        Context3 image = new ComponentDecoder(new SubbandDecoder(wavelet, 0), specs, depths, params);

        assertEquals(WIDTH, image.getImageWidth());
        assertEquals(HEIGHT, image.getImageHeight());
        int[][][] samples = new int[HEIGHT][WIDTH][3];
        Point5 tiles = image.getNumTiles(null);
        // The tile counter steps with tx and carries on across rows, so it is the raster index ty
        // * tiles.x + tx. With 3 tiles across, the tile at tx 1, ty 1 is tile 4.
        for (int ty = 0, tile = 0; ty < tiles.y; ty++) {
            for (int tx = 0; tx < tiles.x; tx++, tile++) {
                // initPass is called before a tile's rows are asked for.
                image.initPass(tx, ty);
                int width = image.getTileComponentWidth(tile, 0);
                int height = image.getTileComponentHeight(tile, 0);
                for (int row = 0; row < height; row++) {
                    for (int c = 0; c < 3; c++) {
                        // A block one row high, starting at column 0 of the tile's row, asks for
                        // the whole row of component c.
                        IntBitmap block = new IntBitmap(0, row, width, 1);
                        IntBitmap decoded = (IntBitmap) image.decodeTile(block, c);
                        for (int col = 0; col < width; col++) {
                            // The decoded value is shifted right by the component's getLevelCount,
                            // then 128 is added back to undo the level shift that centres 8-bit
                            // unsigned samples on zero. For example, with a count of 0 a decoded
                            // -96 becomes 32.
                            int value = (decoded.data[decoded.offset + col] >> image.getLevelCount(c)) + 128;
                            // The tile's component origin places its rows in the picture. Clamping
                            // to 0..255 keeps rounding from the irreversible path inside the
                            // sample range.
                            samples[image.getComponentOriginY(0) + row][image.getComponentOriginX(0) + col][c] =
                                    Math.max(0, Math.min(255, value));
                        }
                    }
                }
            }
        }
        return samples;
    }

    @Test
    public void reversibleTiledCodestreamDecodesToThePictureExactly() throws Exception {
        int[][][] samples = decode("rgb-21x13-tiled-lossless.j2k");
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                for (int c = 0; c < 3; c++) {
                    // The 5-3 wavelet and RCT are lossless, so every sample must equal the
                    // formula.
                    assertEquals(x + "," + y + " component " + c, sample(x, y, c), samples[y][x][c]);
                }
            }
        }
    }

    @Test
    public void irreversibleCodestreamDecodesCloseToThePicture() throws Exception {
        int[][][] samples = decode("rgb-21x13-irreversible.j2k");
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                for (int c = 0; c < 3; c++) {
                    // The 9-7 wavelet and ICT round in floating point, so each sample only has to
                    // lie within 4 of the formula.
                    assertTrue(x + "," + y + " component " + c + ": " + samples[y][x][c],
                            Math.abs(sample(x, y, c) - samples[y][x][c]) <= 4);
                }
            }
        }
    }
}
